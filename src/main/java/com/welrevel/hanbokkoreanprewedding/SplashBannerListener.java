/*
 * Reveals SplashActivity's adView in onAdLoaded(), after the superclass handler has run.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * The banner becomes visible only once onAdLoaded() fires.
 */
final class SplashBannerListener extends AdListener {
    /**
     * Only its adView field is read, when a banner finishes loading.
     */
    private SplashActivity activity;

    SplashBannerListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
