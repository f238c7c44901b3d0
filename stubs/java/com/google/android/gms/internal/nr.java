package com.google.android.gms.internal;

import android.content.Context;

/**
 * Plain stand-in for the ad SDK's start-up (MobileAds) under its shrunk name; it starts nothing.
 */
public final class nr {
    private static final nr INSTANCE = new nr();

    public static nr a() {
        return INSTANCE;
    }

    public void a(Context context, String appId) {
    }
}
