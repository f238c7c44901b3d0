package com.welrevel.hanbokkoreanprewedding;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class StickerAdCloseListener extends AdListener {
  private StickerItemClickListener clickListener;
  StickerAdCloseListener(StickerItemClickListener clickListener) {
    super();
    this.clickListener = clickListener;
  }

  @Override
  public final void onAdClosed() {
    // The tapped sticker is added only in onAdClosed(), after super.onAdClosed(). It uses the same
    // path as the click listener.
    super.onAdClosed();
    clickListener.adapter.activity.stickerView.setVisibility(View.VISIBLE);
    clickListener.adapter.activity.stickerView.addSticker(StickerActivity.loadAsset(clickListener.adapter.activity, clickListener.adapter.folder +  "/sticker" + clickListener.position + ".png"));
  }
}
