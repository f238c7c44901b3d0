/*
 * Chains FrameActivity's ad loads: the listener for the ad at position asks for the ad four slots
 * later once that ad loads or fails.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class FrameNativeAdListener extends AdListener {
    private FrameActivity activity;
    private int position;

    FrameNativeAdListener(FrameActivity frameActivity, int i) {
        this.activity = frameActivity;
        this.position = i;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        FrameActivity.loadNativeExpressAd(this.activity, this.position + 4);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Log.e("MainActivity", "The previous Native Express ad failed to load. Attempting to load the next Native Express ad in the items list.");
        // A failed ad does not break the chain; the next slot is still requested, just as after a
        // success.
        FrameActivity.loadNativeExpressAd(this.activity, this.position + 4);
    }
}
