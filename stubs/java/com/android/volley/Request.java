package com.android.volley;

import java.util.Map;

/**
 * Stand-in for Volley's Request under its shrunk member names: the method (1 is POST), the URL and
 * the error listener; {@code a(k)} parses a reply, {@code a(Object)} delivers the parsed result and
 * {@code i()} gives the POST parameters. A queue ({@link s}) sends it.
 */
public abstract class Request {
    final int method;
    final String url;
    final o errorListener;

    public Request(int method, String url, o errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    protected abstract n a(k response);

    protected abstract void a(Object response);

    protected Map i() {
        return null;
    }
}
