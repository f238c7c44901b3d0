package com.welrevel.hanbokkoreanprewedding;

import android.content.Intent;

final class EditorAdCloseListener extends com.google.android.gms.ads.a_2 {
  private EditorActivity editor;
  EditorAdCloseListener(EditorActivity editor) {
    super();
    this.editor = editor;
  }

  @Override
  public final void b() {
    super.b();
    // StickerActivity opens only in b(), after super.b() returns.
    editor.startActivity(new Intent(editor, StickerActivity.class));
  }
}
