/*
 * Dialog button handler that closes the gallery screen; the loader's context must be a
 * GalleryActivity, since it is cast before finish is called.
 */
package com.welrevel.hanbokkoreanprewedding.c;

import android.content.DialogInterface;

import com.welrevel.hanbokkoreanprewedding.GalleryActivity;

final class CloseGalleryListener implements DialogInterface.OnClickListener {
    private ImageFileLoader imageFileLoader;

    CloseGalleryListener(ImageFileLoader imageFileLoader) {
	this.imageFileLoader = imageFileLoader;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	((GalleryActivity) this.imageFileLoader.context).finish();
    }
}
