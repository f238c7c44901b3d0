package com.android.volley.a;

import com.android.volley.Request;
import com.android.volley.n;
import com.android.volley.o;
import com.android.volley.p;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request {
    private final p listener;

    public StringRequest(int method, String url, p listener,
                         o errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected final n a(
            com.android.volley.k response) {
        String parsed;
        try {
            // The bytes are decoded with the charset name from android.support.a.a.a(response.b).
            parsed = new String(response.a,
                    android.support.a.a.a(response.b));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset instead of
            // failing the request.
            parsed = new String(response.a);
        }
        return n.a(
                parsed, android.support.a.a.a(response));
    }

    @Override
    protected final void a(Object response) {
        // The cast expects the parsed value to be the String built above.
        listener.a((String) response);
    }

}
