/*
 * Shows image URLs with Glide, one item_frame row per entry, and opens the full-screen view of a
 * tapped entry through GalleryClickListener. It has a single view type, so every item must be a
 * String.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrevel.hanbokkoreanprewedding.R;
import com.welrevel.hanbokkoreanprewedding.ThisApp;
import com.bumptech.glide.Glide;

import java.util.List;

public final class GalleryAdapter extends RecyclerView.Adapter {
    ThisApp app;
    Context context;
    private List items;

    public GalleryAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // app is assigned on the first holder created, so it is set before any bound thumbnail can
        // be clicked and read by GalleryClickListener.
        this.app = (ThisApp) this.context.getApplicationContext();
        this.app.loadInterstitialAd();
        return new GalleryViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
        Glide.with(this.context).load((String) this.items.get(position)).into(galleryViewHolder.thumbnail);
        galleryViewHolder.thumbnail.setOnClickListener(new GalleryClickListener(this, position));
    }
}
