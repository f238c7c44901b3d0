/*
 * Touch handler for the editor's frame image. Each event goes to the scale, move and rotate
 * detectors. The image matrix is then rebuilt from the editor's scale, angle and position fields
 * and applied to the touched ImageView.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class EditorTouchListener implements View.OnTouchListener {
    private EditorActivity editor;
    EditorTouchListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        editor.scaleDetector.onTouchEvent(event);
        editor.moveDetector.onTouchEvent(event);
        editor.rotateDetector.onTouchEvent(event);

        // Rotation pivot at the centre of the scaled image
        float px = editor.scaledWidth * editor.frameScale / 2;
        float py = editor.scaledHeight * editor.frameScale / 2;

        editor.frameMatrix.reset();
        editor.frameMatrix.postScale(editor.frameScale, editor.frameScale);
        editor.frameMatrix.postRotate(editor.frameAngle, px, py);
        // Shifts the pivot point onto (frameX, frameY): with scaledWidth 200, frameScale 1.5 and
        // frameX 400, px is 150 and x moves by 250.
        editor.frameMatrix.postTranslate(editor.frameX - px, editor.frameY - py);

        ((ImageView) view).setImageMatrix(editor.frameMatrix);
        return true;
    }
}
