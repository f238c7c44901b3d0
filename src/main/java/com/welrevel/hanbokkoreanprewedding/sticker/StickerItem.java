/*
 * Holds one sticker's bitmap, its placement Matrix, a selection flag and a scale factor, plus
 * unmapped corner and center points and a 10-float buffer that StickerBtn fills by mapping them
 * through the matrix.
 */
package com.welrevel.hanbokkoreanprewedding.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class StickerItem {
	private float[] originalPoints;
	private Paint borderPaint;
	private Bitmap bitmap;
	private boolean selected;
	/**
	 * Layout is x,y of top-left, top-right, bottom-right, bottom-left, then center; all zero until
	 * the first mapping.
	 */
	private float[] points = new float[10];
	private Matrix matrix;
	/**
	 * Product of the scale steps applied so far, kept by StickerBtn to enforce its limits.
	 */
	private float scale = 1.0f;

	public final float[] getOriginalPoints() {
		return this.originalPoints;
	}

	public final Paint getBorderPaint() {
		return this.borderPaint;
	}

	public final float[] getPoints() {
		return this.points;
	}

	public final Bitmap getBitmap() {
		return this.bitmap;
	}

	public final Matrix getMatrix() {
		return this.matrix;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final void setSelected(boolean value) {
		this.selected = value;
	}

	public final float getScale() {
		return this.scale;
	}

	public final void setScale(float value) {
		this.scale = value;
	}

	public StickerItem(Bitmap item, int screenWidth, int screenHeight) {
		this.bitmap = item;
		this.borderPaint = new Paint();
		this.borderPaint.setAntiAlias(true);
		this.borderPaint.setFilterBitmap(true);
		this.borderPaint.setStyle(Paint.Style.STROKE);
		this.borderPaint.setStrokeWidth(2.0f);
		// Colour value -1 is opaque white.
		this.borderPaint.setColor(-1);
		this.matrix = new Matrix();
		// Centers the bitmap with integer division, e.g. (1080 - 300) / 2 = 390 and 781 / 2 = 390.
		this.matrix.postTranslate((float) ((screenWidth - item.getWidth()) / 2), (float) ((screenHeight - item.getHeight()) / 2));
		float width = (float) item.getWidth();
		float height = (float) item.getHeight();
		this.originalPoints = new float[]{0.0f, 0.0f, width, 0.0f, width, height, 0.0f, height, width / 2.0f, height / 2.0f};
	}
}
