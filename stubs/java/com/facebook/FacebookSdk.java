package com.facebook;

import android.content.Context;

/**
 * Plain stand-in for the social SDK's start-up; it starts nothing.
 */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
