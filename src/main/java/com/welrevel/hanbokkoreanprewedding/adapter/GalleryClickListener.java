package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Intent;
import android.view.View;

import com.welrevel.hanbokkoreanprewedding.GalleryFullscreenActivity;

/**
 * Opens the fullscreen gallery at the clicked index, passed in the "position" extra.
 */
final class GalleryClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    GalleryClickListener(GalleryAdapter galleryAdapter, int i) {
        this.adapter = galleryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.gms.ads.h interstitialAd = this.adapter.app.getInterstitialAd();
        // When a() is true, the interstitial is shown and GalleryFullscreenAdListener opens the
        // gallery later.
        if (interstitialAd.a()) {
            interstitialAd.a(new GalleryFullscreenAdListener(this));
            interstitialAd.b();
            return;
        }
        Intent intent = new Intent(this.adapter.context, GalleryFullscreenActivity.class);
        intent.putExtra("position", this.position);
        this.adapter.context.startActivity(intent);
    }
}
