package com.welrevel.hanbokkoreanprewedding;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class FinalAdListener extends AdListener {
  private AdView adView;
  FinalAdListener(FinalActivity activity, AdView adView) {
    super();
    this.adView = adView;
  }

  @Override
  public final void onAdLoaded() {
    super.onAdLoaded();
    // Makes the final screen's banner visible in onAdLoaded(), after super.onAdLoaded() returns.
    adView.setVisibility(View.VISIBLE);
  }
}
