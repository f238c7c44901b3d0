/*
 * Interstitial listener used from EditorActivity: once the ad is closed, it starts StickerActivity
 * from the editor it was built with.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class EditorAdCloseListener extends AdListener {
  private EditorActivity editor;
  EditorAdCloseListener(EditorActivity editor) {
    super();
    this.editor = editor;
  }

  @Override
  public final void onAdClosed() {
    super.onAdClosed();
    // StickerActivity opens only in onAdClosed(), after super.onAdClosed() returns.
    editor.startActivity(new Intent(editor, StickerActivity.class));
  }
}
