/*
 * Reaches the context through the FrameImageTarget, its FrameClickListener and the adapter, and
 * starts EditorActivity with no extras.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Intent;

import com.welrevel.hanbokkoreanprewedding.EditorActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Opens EditorActivity from onAdClosed(), once the interstitial of FrameImageTarget reaches that
 * callback.
 */
final class FrameEditorAdListener extends AdListener {
    private FrameImageTarget imageTarget;

    FrameEditorAdListener(FrameImageTarget frameImageTarget) {
        this.imageTarget = frameImageTarget;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Mirrors the no-ad path in FrameImageTarget, so the editor opens the same way either way.
        this.imageTarget.clickListener.frameAdapter.context.startActivity(new Intent(this.imageTarget.clickListener.frameAdapter.context, EditorActivity.class));
    }
}
