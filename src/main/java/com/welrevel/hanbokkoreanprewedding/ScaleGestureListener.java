/*
 * Multiplies the editor's frameScale by each pinch step's factor and keeps the result within 0.1
 * to 10.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.view.ScaleGestureDetector;

final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  private EditorActivity editor;
  ScaleGestureListener(EditorActivity activity) {
    editor = activity;
  }

  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    // For example, 9.0 times 1.2 gives 10.8, which the next line clamps to 10.
    editor.frameScale *= detector.getScaleFactor();
    // Don't let the object get too small or too large.
    editor.frameScale = Math.max(0.1f, Math.min(editor.frameScale, 10.0f));
    return true;
  }
}
