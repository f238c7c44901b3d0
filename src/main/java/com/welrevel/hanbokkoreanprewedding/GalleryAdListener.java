package com.welrevel.hanbokkoreanprewedding;

import com.google.android.gms.ads.AdView;

/**
 * Keeps the banner hidden until a() fires, then shows it.
 */
final class GalleryAdListener extends com.google.android.gms.ads.a_2 {
    private AdView adView;

    GalleryAdListener(GalleryFullscreenActivity galleryFullscreenActivity, AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void a() {
        super.a();
        // 0 is View.VISIBLE.
        this.adView.setVisibility(0);
    }
}
