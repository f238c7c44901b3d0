package com.welrevel.hanbokkoreanprewedding;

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
        // 0 is View.VISIBLE.
        this.adView.setVisibility(0);
    }
}
