/*
 * Receives the decoded frame bitmap, stores it on the application object, closes the progress
 * dialog, and opens EditorActivity either directly or after the interstitial closes.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.welrevel.hanbokkoreanprewedding.EditorActivity;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.InterstitialAd;

final class FrameImageTarget extends SimpleTarget<Bitmap> {
    final FrameClickListener clickListener;

    FrameImageTarget(FrameClickListener frameClickListener) {
        this.clickListener = frameClickListener;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        // The bitmap is stored before any path opens EditorActivity; the Intent carries no extras.
        this.clickListener.frameAdapter.app.setFirstBitmap(bitmap);
        if (this.clickListener.frameAdapter.progressDialog != null) {
            this.clickListener.frameAdapter.progressDialog.dismiss();
        }
        InterstitialAd interstitialAd = this.clickListener.frameAdapter.app.getInterstitialAd();
        if (interstitialAd.isLoaded()) {
            // The listener is set just before show(), so FrameEditorAdListener starts the editor
            // when the ad closes.
            interstitialAd.setAdListener(new FrameEditorAdListener(this));
            interstitialAd.show();
            return;
        }
        this.clickListener.frameAdapter.context.startActivity(new Intent(this.clickListener.frameAdapter.context, EditorActivity.class));
    }
}
