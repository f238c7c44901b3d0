package com.android.volley;

import java.util.Map;

/**
 * Stand-in for Volley's Cache.Entry under its shrunk name: a reply's body and headers.
 */
public final class c {
    final byte[] data;
    final Map<String, String> headers;

    public c(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
