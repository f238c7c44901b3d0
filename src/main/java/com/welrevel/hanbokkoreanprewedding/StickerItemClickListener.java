/*
 * Handles a tap on a sticker cell: it hides the grid and shows the bottom bar. It then adds the
 * sticker from assets either at once or after an interstitial closes, choosing by the parity of
 * ThisApp's stored counter.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

final class StickerItemClickListener implements View.OnClickListener {
  final StickerAdapter adapter;
  final int position;

  StickerItemClickListener(StickerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    adapter.activity.gridView.setVisibility(View.GONE);
    adapter.activity.bottomLayout.setVisibility(View.VISIBLE);

    // An odd counter shows the interstitial before adding the sticker
    if (adapter.activity.app.getAdShowCount() % 2 == 1) {
      InterstitialAd interstitialAd = adapter.activity.app.getInterstitialAd();
      // If it is not loaded, the sticker is added at once and the counter stays odd, so the
      // next tap tries again.
      if (interstitialAd.isLoaded()) {
        // The close listener holds this listener, so it can add the same sticker at the same
        // position once the ad closes.
        interstitialAd.setAdListener(new StickerAdCloseListener(this));
        interstitialAd.show();
      } else {
        adapter.activity.app.loadInterstitialAd();
        adapter.activity.stickerView.setVisibility(View.VISIBLE);
        adapter.activity.stickerView.addSticker(StickerActivity.loadAsset(adapter.activity, adapter.folder + "/sticker" + position + ".png"));
      }
    } else {
      // The even branch adds the sticker without an ad and stores the counter plus one, making it
      // odd for the next tap. commit() writes synchronously to the file that getAdShowCount reads.
      int mAdShowCount = adapter.activity.app.getAdShowCount();
      mAdShowCount++;
      ThisApp app = adapter.activity.app;
      SharedPreferences sharedPreferences = app.getSharedPreferences("adshowsticker", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt("adshowsticker", mAdShowCount);
      editor.commit();
      adapter.activity.stickerView.setVisibility(View.VISIBLE);
      adapter.activity.stickerView.addSticker(StickerActivity.loadAsset(adapter.activity, adapter.folder + "/sticker" + position + ".png"));
    }
  }
}
