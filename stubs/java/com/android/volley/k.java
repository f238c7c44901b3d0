package com.android.volley;

import java.util.Map;

/**
 * Stand-in for Volley's NetworkResponse under its shrunk name: {@code a} the body, {@code b} the
 * headers.
 */
public final class k {
    public final byte[] a;
    public final Map<String, String> b;

    public k(byte[] a, Map<String, String> b) {
        this.a = a;
        this.b = b;
    }
}
