package com.android.volley.a;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.util.Map;

/**
 * Stand-in for Volley's HttpHeaderParser: a reply's charset and cache entry.
 */
public final class HttpHeaderParser {
    private HttpHeaderParser() {
    }

    /** The charset named by the Content-Type header, ISO-8859-1 when it names none. */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return "ISO-8859-1";
    }

    /** The cache entry of a reply. */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        // This copies only the body and headers; Volley's version also reads Cache-Control,
        // Expires and ETag to set expiry.
        return new Cache.Entry(response.data, response.headers);
    }
}
