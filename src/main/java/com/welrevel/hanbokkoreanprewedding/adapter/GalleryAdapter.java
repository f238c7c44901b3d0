package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Context;
import android.support.v7.widget.ei;
import android.support.v7.widget.fe;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrevel.hanbokkoreanprewedding.R;
import com.welrevel.hanbokkoreanprewedding.ThisApp;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Unlike FrameAdapter, there are no ad positions: items holds only String image sources and all
 * rows share one layout.
 */
public final class GalleryAdapter extends ei {
    ThisApp app;
    Context context;
    private List items;

    public GalleryAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final fe a(ViewGroup viewGroup, int i) {
        this.app = (ThisApp) this.context.getApplicationContext();
        // An interstitial load is requested for every holder created.
        this.app.loadInterstitialAd();
        return new GalleryViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false));
    }

    @Override
    public final void a(fe feVar, int i) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) feVar;
        // There is no placeholder or disk cache setting here, unlike the frame list.
        Glide.with(this.context).load((String) this.items.get(i)).into(galleryViewHolder.thumbnail);
        galleryViewHolder.thumbnail.setOnClickListener(new GalleryClickListener(this, i));
    }
}
