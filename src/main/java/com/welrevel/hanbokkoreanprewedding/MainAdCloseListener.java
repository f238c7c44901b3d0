/*
 * Opens GalleryActivity when an ad is closed.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class MainAdCloseListener extends AdListener {
    private MainActivity activity;

    MainAdCloseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // MainActivity is not finished, so back navigation from the gallery returns to it.
        this.activity.startActivity(new Intent(this.activity, GalleryActivity.class));
    }
}
