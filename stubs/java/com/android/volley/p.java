package com.android.volley;

/**
 * Stand-in for Volley's Response.Listener under its shrunk name.
 */
public interface p {
    void a(Object response);
}
