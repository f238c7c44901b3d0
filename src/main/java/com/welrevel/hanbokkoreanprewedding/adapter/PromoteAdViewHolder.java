/*
 * Wraps an ad container row for PromoteAdapter; the adapter argument is not kept.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PromoteAdViewHolder extends RecyclerView.ViewHolder {
    public PromoteAdViewHolder(PromoteAdapter promoteAdapter, View view) {
        super(view);
    }
}
