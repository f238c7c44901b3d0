/*
 * Holds one process-wide set of four bitmaps behind plain getters and setters, with no locking and
 * no copying, so every reader sees the last bitmap set, or null before any has been set.
 */
package com.welrevel.hanbokkoreanprewedding.c;

import android.graphics.Bitmap;

/**
 * Keeps the two picked photos and the two cropped faces between the picker, the crop dialog and the
 * editor.
 */
public final class PhotoStore {
    private static final PhotoStore INSTANCE = new PhotoStore();

    /**
     * The picked photos as decoded, for example 50 wide for a 200x300 picture.
     */
    private Bitmap manBitmap;
    private Bitmap womanBitmap;
    /**
     * The cropped faces; the editor shows these very instances.
     */
    private Bitmap manPhoto;
    private Bitmap womanPhoto;

    public static PhotoStore getInstance() {
        return INSTANCE;
    }

    public Bitmap getManBitmap() {
        return manBitmap;
    }

    public void setManBitmap(Bitmap bitmap) {
        manBitmap = bitmap;
    }

    public Bitmap getWomanBitmap() {
        return womanBitmap;
    }

    public void setWomanBitmap(Bitmap bitmap) {
        womanBitmap = bitmap;
    }

    public Bitmap getManPhoto() {
        return manPhoto;
    }

    public void setManPhoto(Bitmap bitmap) {
        manPhoto = bitmap;
    }

    public Bitmap getWomanPhoto() {
        return womanPhoto;
    }

    public void setWomanPhoto(Bitmap bitmap) {
        womanPhoto = bitmap;
    }
}
