package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Glide's entry point (Glide.with) under its shrunk name, handing on to Glide 3.7.0.
 */
public final class h_2 {
    private h_2() {
    }

    public static m a(Activity activity) {
        return new m(Glide.with(activity));
    }

    public static m b(Context context) {
        return new m(Glide.with(context));
    }
}
