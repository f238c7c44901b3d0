package com.android.volley.a;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Stand-in for Volley's Volley: makes a request queue.
 */
public final class Volley {
    private Volley() {
    }

    /** A request queue over the given HTTP stack; null means the default stack. */
    public static RequestQueue newRequestQueue(Context context, HurlStack stack) {
        // Context unused, unlike Volley's disk cache there.
        return new RequestQueue(stack != null ? stack : new HurlStack());
    }
}
