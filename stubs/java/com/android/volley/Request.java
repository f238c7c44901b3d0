package com.android.volley;

import java.util.Map;

/**
 * Stand-in for Volley's Request: the method (1 is POST), the URL and the error listener;
 * {@code parseNetworkResponse} parses a reply, {@code deliverResponse} delivers the parsed result
 * and {@code getParams} gives the POST parameters. A {@link RequestQueue} sends it.
 */
public abstract class Request {
    /**
     * There are no headers, retry policy or cancelling, which Volley's Request has.
     */
    final int method;
    final String url;
    final Response.ErrorListener errorListener;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    protected abstract Response parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(Object response);

    protected Map getParams() {
        return null;
    }
}
