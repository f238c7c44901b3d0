/*
 * Starts loading the full frame image for a tapped thumbnail, showing a progress dialog until
 * FrameImageTarget receives the bitmap.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

final class FrameClickListener implements View.OnClickListener {
    final FrameAdapter frameAdapter;
    private int position;

    FrameClickListener(FrameAdapter frameAdapter, int i) {
        this.frameAdapter = frameAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Each click creates a new dialog and stores it on the adapter, where FrameImageTarget
        // dismisses it; touches outside do not close it.
        this.frameAdapter.progressDialog = new ProgressDialog(this.frameAdapter.context);
        this.frameAdapter.progressDialog.setMessage("Loading . . .");
        this.frameAdapter.progressDialog.setCanceledOnTouchOutside(false);
        this.frameAdapter.progressDialog.show();
        Glide.with(this.frameAdapter.context).load(this.frameAdapter.items.get(this.position)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new FrameImageTarget(this));
    }
}
