/*
 * Backs a RecyclerView whose list mixes ImageItem entries with AdView slots: positions divisible
 * by four show an ad inside an item_ads_container row, and all others load the ImageItem's
 * getTitle() value into an item_promote thumbnail. Taps go to PromoteClickListener with the whole
 * ImageItem. Each created holder also asks the application to load an interstitial.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrevel.hanbokkoreanprewedding.R;
import com.welrevel.hanbokkoreanprewedding.ThisApp;
import com.welrevel.hanbokkoreanprewedding.c.ImageItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;

import java.util.List;

public final class PromoteAdapter extends RecyclerView.Adapter {
    /**
     * Set in onCreateViewHolder; within this class it is used only to request an interstitial.
     */
    private ThisApp app;
    Context context;
    private List items;

    public PromoteAdapter(List list, Context context) {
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
        // For example, position 12 gives 12 % 4 = 0 and an ad row; position 13 gives 1 and a
        // promote row.
        return position % 4 != 0 ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.app = (ThisApp) this.context.getApplicationContext();
        this.app.loadInterstitialAd();
        switch (viewType) {
            case 0:
                return new PromoteViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_promote, viewGroup, false));
            default:
                return new PromoteAdViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads_container, viewGroup, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                PromoteViewHolder promoteViewHolder = (PromoteViewHolder) holder;
                // The cast requires an ImageItem at every non-ad position.
                ImageItem imageItem = (ImageItem) this.items.get(position);
                Glide.with(this.context).load(imageItem.getTitle()).placeholder(R.drawable.img_frame).diskCacheStrategy(DiskCacheStrategy.ALL).into(promoteViewHolder.thumbnail);
                // The listener receives the ImageItem itself rather than its position.
                promoteViewHolder.thumbnail.setOnClickListener(new PromoteClickListener(this, imageItem));
                return;
            default:
                PromoteAdViewHolder promoteAdViewHolder = (PromoteAdViewHolder) holder;
                AdView adView = (AdView) this.items.get(position);
                ViewGroup viewGroup = (ViewGroup) promoteAdViewHolder.itemView;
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
