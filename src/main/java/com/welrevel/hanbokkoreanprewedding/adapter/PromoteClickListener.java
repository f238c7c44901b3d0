/*
 * Opens a store page for one promoted item with an ACTION_VIEW intent, whose market URI carries
 * the item's getPath value, started from the adapter's context.
 */
package com.welrevel.hanbokkoreanprewedding.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welrevel.hanbokkoreanprewedding.c.ImageItem;

/**
 * Opens the promoted app's store page, from the item's urlid.
 */
final class PromoteClickListener implements View.OnClickListener {
    private PromoteAdapter adapter;
    private ImageItem item;

    PromoteClickListener(PromoteAdapter promoteAdapter, ImageItem imageItem) {
        this.adapter = promoteAdapter;
        this.item = imageItem;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + this.item.getPath()));
        this.adapter.context.startActivity(intent);
    }
}
