/*
 * A Volley string request for MainActivity whose form body carries one auth field.
 */
package com.welrevel.hanbokkoreanprewedding;

import com.android.volley.Response;
import com.android.volley.a.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class MainRequest extends StringRequest {
    MainRequest(MainActivity mainActivity, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener) {
        // The method argument is ignored; 1 is Volley's POST code, under which getParams() is sent
        // as the request body.
        super(1, url, listener, errorListener);
    }

    @Override
    protected final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("auth", "YOUR_AUTH_KEY");
        return hashMap;
    }
}
