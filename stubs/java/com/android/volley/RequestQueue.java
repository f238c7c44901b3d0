package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.a.HurlStack;

/**
 * Stand-in for Volley's RequestQueue. Each request is sent off the main thread through the HTTP
 * stack and parsed there; the result, or the error, is delivered on the main looper.
 */
public final class RequestQueue {
    private final HurlStack stack;

    public RequestQueue(HurlStack stack) {
        this.stack = stack;
    }

    public void add(Request request) {
        // Each request gets a new daemon thread, with no cache and no start() call needed, unlike
        // Volley's dispatcher threads.
        Thread thread = new Thread(() -> perform(request), "volley-network");
        thread.setDaemon(true);
        thread.start();
    }

    private void perform(Request request) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Response parsed = request.parseNetworkResponse(
                    stack.performRequest(request.method, request.url, request.getParams()));
            main.post(() -> request.deliverResponse(parsed.result));
        } catch (Exception e) {
            main.post(() -> request.errorListener.onErrorResponse());
        }
    }
}
