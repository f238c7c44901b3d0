/*
 * Adds each move step's focus delta to the editor's frameX and frameY, the point to which
 * EditorTouchListener translates the image's pivot.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.graphics.PointF;

import com.welrevel.hanbokkoreanprewedding.b.DefaultMoveListener;
import com.welrevel.hanbokkoreanprewedding.b.MoveGestureDetector;

final class MoveGestureListener extends DefaultMoveListener {
    private EditorActivity editor;
    MoveGestureListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public final boolean onMove(MoveGestureDetector detector) {
        PointF delta = detector.getFocusDelta();
        editor.frameX += delta.x;
        editor.frameY += delta.y;
        return true;
    }
}
