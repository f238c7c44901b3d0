package com.facebook;

import android.content.Context;

/**
 * Plain stand-in for the social SDK's start-up (sdkInitialize) under its shrunk name; it starts
 * nothing.
 */
public final class o {
    private o() {
    }

    public static void a(Context context) {
    }
}
