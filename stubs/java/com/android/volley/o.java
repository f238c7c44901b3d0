package com.android.volley;

/**
 * Stand-in for Volley's Response.ErrorListener under its shrunk name.
 */
public interface o {
    void a();
}
