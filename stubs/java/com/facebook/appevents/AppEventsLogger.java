package com.facebook.appevents;

import android.content.Context;

/**
 * Plain stand-in for the social SDK's analytics logger: "app activated" is sent nowhere.
 */
public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }
}
