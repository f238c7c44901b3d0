package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Intent;

import com.welrevel.hanbokkoreanprewedding.EditorActivity;
import com.google.android.gms.ads.a_2;

/**
 * Opens EditorActivity from b(), once the interstitial shown in FrameImageTarget reaches that
 * callback.
 */
final class FrameEditorAdListener extends a_2 {
    private FrameImageTarget imageTarget;

    FrameEditorAdListener(FrameImageTarget frameImageTarget) {
        this.imageTarget = frameImageTarget;
    }

    @Override
    public final void b() {
        super.b();
        this.imageTarget.clickListener.frameAdapter.context.startActivity(new Intent(this.imageTarget.clickListener.frameAdapter.context, EditorActivity.class));
    }
}
