/*
 * Opens GalleryFullscreenActivity once the interstitial shown by GalleryClickListener is closed,
 * passing that listener's position as the position extra.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Intent;

import com.welrevel.hanbokkoreanprewedding.GalleryFullscreenActivity;
import com.google.android.gms.ads.AdListener;

final class GalleryFullscreenAdListener extends AdListener {
    private GalleryClickListener clickListener;

    GalleryFullscreenAdListener(GalleryClickListener galleryClickListener) {
        this.clickListener = galleryClickListener;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Builds the same Intent as GalleryClickListener's no-ad path, so both paths deliver the
        // same extra.
        Intent intent = new Intent(this.clickListener.adapter.context, GalleryFullscreenActivity.class);
        intent.putExtra("position", this.clickListener.position);
        this.clickListener.adapter.context.startActivity(intent);
    }
}
