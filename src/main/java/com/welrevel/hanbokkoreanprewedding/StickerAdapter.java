/*
 * Grid adapter for the sticker picker. Each cell loads an asset image through Glide and gets a
 * click listener that holds its position. The activity and folder fields are read by that listener
 * and by StickerAdCloseListener to add the chosen sticker.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

final class StickerAdapter extends BaseAdapter {
  final StickerActivity activity;
  String folder;
  private Context context;
  private int count;
  private LayoutInflater inflater;

  StickerAdapter(StickerActivity activity, Context context, int count, String folder) {
    super();
    this.activity = activity;
    this.context = context;
    inflater = LayoutInflater.from(this.context);
    this.count = 51;
    this.folder = folder;
  }

  @Override
  public final int getCount() {
    return count;
  }

  @Override
  public final Object getItem(int position) {
    return count;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(final int position, View convertView, ViewGroup parent) {
    StickerViewHolder viewHolder;
    // Recycled cells keep their ImageView in the tag, so only new cells are inflated and searched.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_sticker, parent, false);
      viewHolder = new StickerViewHolder();
      viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imgSticker);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (StickerViewHolder) convertView.getTag();
    }

    Glide.with(activity)
            .load("file:///android_asset/" + folder + "/sticker" + position + ".png")
            .into(viewHolder.imageView);
    // A fresh listener is set on every bind, so a recycled cell always reports its current
    // position.
    convertView.setOnClickListener(new StickerItemClickListener(this, position));
    return convertView;
  }
}
