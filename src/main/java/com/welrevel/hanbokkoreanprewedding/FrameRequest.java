/*
 * A Volley string request for FrameActivity whose form body carries a single categoryid field.
 */
package com.welrevel.hanbokkoreanprewedding;

import com.android.volley.Response;
import com.android.volley.a.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class FrameRequest extends StringRequest {
    FrameRequest(FrameActivity frameActivity, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener) {
        // The method argument is ignored; 1 is Volley's POST code, under which getParams() is sent
        // as the request body.
        super(1, url, listener, errorListener);
    }

    @Override
    protected final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("categoryid", "27");
        return hashMap;
    }
}
