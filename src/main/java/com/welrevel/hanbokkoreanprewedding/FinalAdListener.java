package com.welrevel.hanbokkoreanprewedding;

import android.view.View;

import com.google.android.gms.ads.AdView;

final class FinalAdListener extends com.google.android.gms.ads.a_2 {
  private AdView adView;
  FinalAdListener(FinalActivity activity, AdView adView) {
    super();
    this.adView = adView;
  }

  @Override
  public final void a() {
    super.a();
    // Makes the final screen's banner visible in a(), after super.a() returns.
    adView.setVisibility(View.VISIBLE);
  }
}
