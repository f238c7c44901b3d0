/*
 * Wraps an ad container row for FrameAdapter; the adapter argument is not kept.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class FrameAdViewHolder extends RecyclerView.ViewHolder {
    public FrameAdViewHolder(FrameAdapter frameAdapter, View view) {
        super(view);
    }
}
