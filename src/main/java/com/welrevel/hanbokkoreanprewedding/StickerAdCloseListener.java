package com.welrevel.hanbokkoreanprewedding;

import android.view.View;

final class StickerAdCloseListener extends com.google.android.gms.ads.a_2 {
  private StickerItemClickListener clickListener;
  StickerAdCloseListener(StickerItemClickListener clickListener) {
    super();
    this.clickListener = clickListener;
  }

  @Override
  public final void b() {
    // The tapped sticker is added only when b() fires, after super.b(). It uses the same asset
    // path as the click listener.
    super.b();
    clickListener.adapter.activity.stickerView.setVisibility(View.VISIBLE);
    clickListener.adapter.activity.stickerView.addSticker(StickerActivity.loadAsset(clickListener.adapter.activity, clickListener.adapter.folder +  "/sticker" + clickListener.position + ".png"));
  }
}
