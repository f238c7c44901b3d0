/*
 * Save button of the crop dialog. It snapshots the crop image and face template views, and
 * a.cropFace builds the face bitmap at the editor's face size. The result is stored as the man's
 * or woman's photo according to the editor's static mode, and that view is updated. It then closes
 * the dialog and recycles the source and cropped bitmaps.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.graphics.Bitmap;
import android.support.a.a;
import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    private EditorActivity editor;
    SaveClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        // Both views' caches are built and enabled before reading, then disabled after a.cropFace has
        // used them.
        editor.cropImage.buildDrawingCache(true);
        editor.cropImage.setDrawingCacheEnabled(true);
        editor.faceTemplate.buildDrawingCache(true);
        editor.faceTemplate.setDrawingCacheEnabled(true);
        Bitmap bm = a.cropFace(editor.cropImage.getDrawingCache(true), editor.faceTemplate.getDrawingCache(true), editor.faceWidth, editor.faceHeight);
        // Turning caching off discards the cached bitmaps, so they are not read after this point.
        editor.cropImage.setDrawingCacheEnabled(false);
        editor.faceTemplate.setDrawingCacheEnabled(false);

        if (EditorActivity.mode == 1) {
            editor.photoStore.setManPhoto(bm);
            editor.manView.setImageBitmap(editor.photoStore.getManPhoto());
        }
        else {
            editor.photoStore.setWomanPhoto(bm);
            editor.womanView.setImageBitmap(editor.photoStore.getWomanPhoto());
        }

        editor.cropDialog.dismiss();
        editor.sourceBitmap.recycle();
        editor.croppedBitmap.recycle();
    }
}
