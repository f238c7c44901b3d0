/*
 * Chains MainActivity's ad loads: the listener for the ad at position asks for the ad four slots
 * later once that ad loads or fails.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class MainNativeAdListener extends AdListener {
    private MainActivity activity;
    private int position;

    MainNativeAdListener(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.position = i;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        MainActivity.loadNativeExpressAd(this.activity, this.position + 4);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Log.e("MainActivity", "The previous Native Express ad failed to load. Attempting to load the next Native Express ad in the items list.");
        // A failed ad does not break the chain; the next slot is still requested.
        MainActivity.loadNativeExpressAd(this.activity, this.position + 4);
    }
}
