package com.welrevel.hanbokkoreanprewedding;

import com.google.android.gms.ads.AdView;

final class StickerAdListener extends com.google.android.gms.ads.a_2 {
  private AdView adView;
  StickerAdListener(StickerActivity activity, AdView adView) {
    super();
    this.adView = adView;
  }

  @Override
  public final void a() {
    // Makes the sticker screen's banner visible in a(), after super.a() returns.
    super.a();
    adView.setVisibility(AdView.VISIBLE);
  }
}
