package com.android.volley;

import java.util.Map;

/**
 * Stand-in for Volley's Cache, holding only its Entry.
 */
public interface Cache {
    /** Stand-in for Cache.Entry: a reply's body and headers. */
    final class Entry {
        /**
         * This keeps only the body and headers; Volley's Entry also has the ETag, the server date
         * and expiry times.
         */
        final byte[] data;
        final Map<String, String> headers;

        public Entry(byte[] data, Map<String, String> headers) {
            this.data = data;
            this.headers = headers;
        }
    }
}
