package com.welrevel.hanbokkoreanprewedding;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows MainActivity's banner from onAdLoaded(); here the view changes before the super call.
 */
final class MainBannerListener extends AdListener {
    private MainActivity activity;

    MainBannerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
