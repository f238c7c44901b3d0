/*
 * Opens GalleryFullscreenActivity for the tapped position, first showing the application's
 * interstitial when one is loaded.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Intent;
import android.view.View;

import com.welrevel.hanbokkoreanprewedding.GalleryFullscreenActivity;
import com.google.android.gms.ads.InterstitialAd;

final class GalleryClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    /**
     * The adapter position at bind time, passed on as the position extra.
     */
    final int position;

    GalleryClickListener(GalleryAdapter galleryAdapter, int i) {
        this.adapter = galleryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        InterstitialAd interstitialAd = this.adapter.app.getInterstitialAd();
        // When the interstitial is loaded, it is shown and GalleryFullscreenAdListener opens the
        // gallery later.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new GalleryFullscreenAdListener(this));
            interstitialAd.show();
            return;
        }
        Intent intent = new Intent(this.adapter.context, GalleryFullscreenActivity.class);
        // The position extra is an int; GalleryFullscreenAdListener puts the same extra on the ad
        // path.
        intent.putExtra("position", this.position);
        this.adapter.context.startActivity(intent);
    }
}
