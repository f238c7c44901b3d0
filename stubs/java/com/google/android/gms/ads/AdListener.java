package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener: loaded, failed and closed, each empty.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
