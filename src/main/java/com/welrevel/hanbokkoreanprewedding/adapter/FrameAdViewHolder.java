package com.welrevel.hanbokkoreanprewedding.adapter;

import android.support.v7.widget.fe;
import android.view.View;

/**
 * A bare holder; the item_ads_container view itself serves as the ad container.
 */
public final class FrameAdViewHolder extends fe {
    public FrameAdViewHolder(FrameAdapter frameAdapter, View view) {
        super(view);
    }
}
