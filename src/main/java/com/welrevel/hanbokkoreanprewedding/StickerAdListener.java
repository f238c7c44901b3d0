package com.welrevel.hanbokkoreanprewedding;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class StickerAdListener extends AdListener {
  private AdView adView;
  StickerAdListener(StickerActivity activity, AdView adView) {
    super();
    this.adView = adView;
  }

  @Override
  public final void onAdLoaded() {
    // Makes the sticker screen's banner visible in onAdLoaded(), after super.onAdLoaded() returns.
    super.onAdLoaded();
    adView.setVisibility(AdView.VISIBLE);
  }
}
