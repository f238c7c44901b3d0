package com.bumptech.glide;

/**
 * Stand-in for Glide's RequestManager under its shrunk name, handing on to Glide 3.7.0.
 */
public final class m {
    private final RequestManager manager;

    m(RequestManager manager) {
        this.manager = manager;
    }

    /** Starts a request for a URL, a file path or an asset Uri. */
    public c a(Object model) {
        return new c(manager.load(model));
    }
}
