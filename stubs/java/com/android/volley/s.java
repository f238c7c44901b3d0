package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.a.i;

/**
 * Stand-in for Volley's RequestQueue under its shrunk name. Each request is sent off the main
 * thread through the HTTP stack and parsed there; the result, or the error, is delivered on the main
 * looper.
 */
public final class s {
    private final i stack;

    public s(i stack) {
        this.stack = stack;
    }

    public void a(Request request) {
        Thread thread = new Thread(() -> perform(request), "volley-network");
        thread.setDaemon(true);
        thread.start();
    }

    private void perform(Request request) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            n parsed = request.a(stack.a(request.method, request.url, request.i()));
            main.post(() -> request.a(parsed.result));
        } catch (Exception e) {
            main.post(() -> request.errorListener.a());
        }
    }
}
