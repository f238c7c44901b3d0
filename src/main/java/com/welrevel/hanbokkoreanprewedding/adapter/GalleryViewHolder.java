/*
 * Holds the ivThumbnails image view of an item_frame row, which GalleryAdapter loads an image into
 * and makes clickable.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welrevel.hanbokkoreanprewedding.R;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;

    public GalleryViewHolder(GalleryAdapter galleryAdapter, View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.ivThumbnails);
    }
}
