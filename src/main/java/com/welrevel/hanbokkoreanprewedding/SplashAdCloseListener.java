/*
 * Moves from the splash screen to MainActivity when the interstitial ad closes.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class SplashAdCloseListener extends AdListener {
    private SplashActivity activity;

    SplashAdCloseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return to it.
        this.activity.finish();
    }
}
