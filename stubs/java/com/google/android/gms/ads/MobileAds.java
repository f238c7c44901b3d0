package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ad SDK's start-up; it starts nothing.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
