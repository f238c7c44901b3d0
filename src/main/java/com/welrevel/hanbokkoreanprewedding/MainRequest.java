package com.welrevel.hanbokkoreanprewedding;

import java.util.HashMap;
import java.util.Map;

/**
 * The request passes method code 1 to the superclass.
 */
final class MainRequest extends com.android.volley.a.StringRequest {
    MainRequest(MainActivity mainActivity, int i, String str, com.android.volley.p pVar, com.android.volley.o oVar) {
        super(1, str, pVar, oVar);
    }

    @Override
    protected final Map i() {
        HashMap hashMap = new HashMap();
        // Sends a single "auth" parameter with this literal value on every request.
        hashMap.put("auth", "YOUR_AUTH_KEY");
        return hashMap;
    }
}
