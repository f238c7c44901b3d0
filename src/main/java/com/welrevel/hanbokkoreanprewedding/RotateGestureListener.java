/*
 * Accumulates rotation into the editor's frameAngle by subtracting each step's degrees, so the
 * angle EditorTouchListener applies has the opposite sign to the detector's reported rotation.
 */
package com.welrevel.hanbokkoreanprewedding;

import com.welrevel.hanbokkoreanprewedding.b.DefaultRotateListener;
import com.welrevel.hanbokkoreanprewedding.b.RotateGestureDetector;

final class RotateGestureListener extends DefaultRotateListener {
  private EditorActivity editor;
  RotateGestureListener(EditorActivity activity) {
    editor = activity;
  }

  @Override
  public final boolean onRotate(RotateGestureDetector detector) {
    editor.frameAngle -= detector.getRotationDegrees();
    return true;
  }
}
