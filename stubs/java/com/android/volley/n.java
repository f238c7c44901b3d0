package com.android.volley;

/**
 * Stand-in for Volley's Response under its shrunk name: a parsed result and its cache entry.
 */
public final class n {
    final Object result;
    final c cacheEntry;

    private n(Object result, c cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public static n a(Object result, c cacheEntry) {
        return new n(result, cacheEntry);
    }
}
