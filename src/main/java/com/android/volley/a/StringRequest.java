/*
 * Turns a network response body into a String for a listener: parseNetworkResponse decodes the
 * bytes with the charset named in the response headers, and deliverResponse casts the result back
 * and passes it on.
 */
package com.android.volley.a;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request {
    private final Response.Listener listener;

    public StringRequest(int method, String url, Response.Listener listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected final Response parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // When the header charset is not supported, the bytes are decoded with the platform
            // default charset instead.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected final void deliverResponse(Object response) {
        listener.onResponse((String) response);
    }

}
