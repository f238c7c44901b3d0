/*
 * Backs a RecyclerView whose list mixes frame image URLs with AdView slots: positions divisible by
 * four show an ad in an item_ads_container row, others load the URL into an item_frame thumbnail
 * through Glide. Clicks go to FrameClickListener, which shares this adapter's context, items, app
 * and progressDialog with FrameImageTarget. Each created view holder also asks the application to
 * load an interstitial.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrevel.hanbokkoreanprewedding.R;
import com.welrevel.hanbokkoreanprewedding.ThisApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;

import java.util.List;

public final class FrameAdapter extends RecyclerView.Adapter {
    /**
     * Assigned in onCreateViewHolder and read later by FrameImageTarget for the bitmap hand-off
     * and the interstitial.
     */
    ThisApp app;
    Context context;
    List items;
    /**
     * Set by FrameClickListener on each click and dismissed by FrameImageTarget.
     */
    ProgressDialog progressDialog;

    public FrameAdapter(List list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // every fourth position holds an ad
    @Override
    public final int getItemViewType(int position) {
        // For example, position 8 gives 8 % 4 = 0 and type 1 (ad); position 5 gives 1 and type 0
        // (frame).
        return position % 4 != 0 ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.app = (ThisApp) this.context.getApplicationContext();
        this.app.loadInterstitialAd();
        switch (viewType) {
            case 0:
                return new FrameViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false));
            default:
                return new FrameAdViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads_container, viewGroup, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
                // The item at a non-ad position must be a source Glide can load; source and
                // resized results are both cached on disk.
                Glide.with(this.context).load(this.items.get(position)).placeholder(R.drawable.img_frame).diskCacheStrategy(DiskCacheStrategy.ALL).into(frameViewHolder.thumbnail);
                frameViewHolder.thumbnail.setOnClickListener(new FrameClickListener(this, position));
                return;
            default:
                FrameAdViewHolder frameAdViewHolder = (FrameAdViewHolder) holder;
                AdView adView = (AdView) this.items.get(position);
                ViewGroup viewGroup = (ViewGroup) frameAdViewHolder.itemView;
                if (viewGroup.getChildCount() > 0) {
                    viewGroup.removeAllViews();
                }
                // The ad may still sit in the container of a holder bound to this position before.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // A view can have only one parent, so addView would throw if the ad were still
                // attached elsewhere.
                viewGroup.addView(adView);
                return;
        }
    }
}
