package com.welrevel.hanbokkoreanprewedding;

import java.util.HashMap;
import java.util.Map;

/**
 * The request passes method code 1 to the superclass.
 */
final class FrameRequest extends com.android.volley.a.StringRequest {
    FrameRequest(FrameActivity frameActivity, int i, String str, com.android.volley.p pVar, com.android.volley.o oVar) {
        super(1, str, pVar, oVar);
    }

    @Override
    protected final Map i() {
        HashMap hashMap = new HashMap();
        // Every request sends the same single parameter, categoryid "27".
        hashMap.put("categoryid", "27");
        return hashMap;
    }
}
