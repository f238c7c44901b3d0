package com.welrevel.hanbokkoreanprewedding;

import android.content.Intent;

/**
 * Finishing after startActivity keeps the splash off the back stack, so back cannot return to it.
 */
final class SplashAdCloseListener extends com.google.android.gms.ads.a_2 {
    private SplashActivity activity;

    SplashAdCloseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void b() {
        super.b();
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
