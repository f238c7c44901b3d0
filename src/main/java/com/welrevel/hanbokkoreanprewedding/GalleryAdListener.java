/*
 * Controls the visibility of the AdView it is given; the GalleryFullscreenActivity argument is not
 * stored.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Keeps the banner hidden until onAdLoaded() fires, then shows it.
 */
final class GalleryAdListener extends AdListener {
    private AdView adView;

    GalleryAdListener(GalleryFullscreenActivity galleryFullscreenActivity, AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Runs after the superclass handler, unlike MainBannerListener.
        this.adView.setVisibility(View.VISIBLE);
    }
}
