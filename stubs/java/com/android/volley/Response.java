package com.android.volley;

/**
 * Stand-in for Volley's Response: a parsed result and its cache entry, and the listeners that hear
 * of a request.
 */
public final class Response {
    final Object result;
    final Cache.Entry cacheEntry;

    private Response(Object result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public static Response success(Object result, Cache.Entry cacheEntry) {
        return new Response(result, cacheEntry);
    }

    /** Stand-in for Response.Listener: hears the parsed result. */
    public interface Listener {
        void onResponse(Object response);
    }

    /** Stand-in for Response.ErrorListener: hears that the request failed. */
    public interface ErrorListener {
        /**
         * This takes no argument; Volley's onErrorResponse receives the VolleyError.
         */
        void onErrorResponse();
    }
}
