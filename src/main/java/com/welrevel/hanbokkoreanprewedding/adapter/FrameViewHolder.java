/*
 * Holds the ivThumbnails image view of an item_frame row, which FrameAdapter fills and attaches a
 * click listener to.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welrevel.hanbokkoreanprewedding.R;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;

    public FrameViewHolder(FrameAdapter frameAdapter, View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.ivThumbnails);
    }
}
