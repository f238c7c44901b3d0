package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the ad SDK's InterstitialAd. Loading marks it loaded and tells the listener
 * {@code onAdLoaded()}, posted on the main thread; {@code show()} on a loaded one marks it not
 * loaded and tells the listener {@code onAdClosed()}, posted, as when a user closes it at once.
 */
public final class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** The ad unit id; the stand-in asks no service with it. */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Unlike the SDK, no IllegalStateException when no unit id is set.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Only onAdClosed follows; the SDK calls onAdOpened first.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdClosed();
                }
            });
        }
    }
}
