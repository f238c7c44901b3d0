/*
 * A View that holds a stack of bitmap stickers, each placed by its own Matrix, and lets the user
 * drag, rotate, scale and delete the selected one. List order is z-order: onDraw paints in order
 * so the last item is on top, and selecting a sticker moves it to the end of the list. onDraw maps
 * each sticker's original corner and center points through its matrix into its points array, and
 * the touch code reads those mapped points for hit tests, handles and pivots, so they reflect the
 * matrix as of the last draw. dispatchTouchEvent drives everything with rotating, dragging and
 * pendingDelete flags; composeBitmap flattens the stickers onto a background.
 */
package com.welrevel.hanbokkoreanprewedding.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrevel.hanbokkoreanprewedding.R;
import com.welrevel.hanbokkoreanprewedding.StickerActivity;

import java.util.ArrayList;
import java.util.List;

public class StickerBtn extends View {

	private Bitmap rotateIcon, deleteIcon;
	private float lastX;
	private float lastY;
	/**
	 * Gap, set when the rotate handle is grabbed, between the touch's distance from the center and
	 * the corner's distance, so scaling does not jump at the start.
	 */
	private float touchOffset;
	/**
	 * Holds StickerItem objects; position in the list is drawing order.
	 */
	private List stickers = new ArrayList();
	/**
	 * Built once on the first touch from the measured size and not rebuilt afterward; a dragged
	 * sticker's center must stay inside it.
	 */
	private RectF bounds;
	/**
	 * Set when DOWN lands on the delete icon; the sticker is removed only if UP also lands there.
	 */
	private boolean pendingDelete = false;
	private boolean rotating;
	private boolean dragging;
	/**
	 * Always equals the last list index, -1 while the list is empty; whether that sticker is
	 * actually selected is its own flag.
	 */
	private int selectedIndex = -1;
	private float rotateIconHeight;
	private float rotateIconWidth;
	private float deleteIconWidth, deleteIconHeight;

	public StickerBtn(Context context) {
		this(context, null);
	}

	public StickerBtn(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StickerBtn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Icons are decoded once per view; their sizes define the touch rectangles centered on the
		// sticker corners.
		rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_control);
		rotateIconWidth = rotateIcon.getWidth();
		rotateIconHeight = rotateIcon.getHeight();
		deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_delete);
		deleteIconWidth = deleteIcon.getWidth();
		deleteIconHeight = deleteIcon.getHeight();
	}

	public final int getStickerCount() {
		return stickers.size();
	}

	public final void addSticker(Bitmap bitmap) {
		Point screenSize = StickerUtils.getScreenSize(getContext());
		// Both size arguments are the screen width, so the sticker's center starts at (width/2,
		// width/2).
		StickerItem sticker = new StickerItem(bitmap, (int) screenSize.x, (int) screenSize.x);
		stickers.add(sticker);
		selectedIndex = stickers.size() - 1;
		// Selects the new sticker and clears the selection flag on every other one.
		bringToFront(selectedIndex);
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.stickers.size() > 0) {
			// Each pass maps original points through the current matrix first, keeping points
			// current for the touch code.
			for (int i = 0; i < this.stickers.size(); i++) {
				((StickerItem) this.stickers.get(i)).getMatrix().mapPoints(((StickerItem) this.stickers.get(i)).getPoints(), ((StickerItem) this.stickers.get(i)).getOriginalPoints());
				canvas.drawBitmap(((StickerItem) this.stickers.get(i)).getBitmap(), ((StickerItem) this.stickers.get(i)).getMatrix(), null);
				if (((StickerItem) this.stickers.get(i)).isSelected()) {
					// Border joins the four mapped corners in order 0, 1, 2, 3 and back to 0, so
					// it follows rotation.
					canvas.drawLine(((StickerItem) this.stickers.get(i)).getPoints()[0], ((StickerItem) this.stickers.get(i)).getPoints()[1], ((StickerItem) this.stickers.get(i)).getPoints()[2], ((StickerItem) this.stickers.get(i)).getPoints()[3], ((StickerItem) this.stickers.get(i)).getBorderPaint());
					canvas.drawLine(((StickerItem) this.stickers.get(i)).getPoints()[2], ((StickerItem) this.stickers.get(i)).getPoints()[3], ((StickerItem) this.stickers.get(i)).getPoints()[4], ((StickerItem) this.stickers.get(i)).getPoints()[5], ((StickerItem) this.stickers.get(i)).getBorderPaint());
					canvas.drawLine(((StickerItem) this.stickers.get(i)).getPoints()[4], ((StickerItem) this.stickers.get(i)).getPoints()[5], ((StickerItem) this.stickers.get(i)).getPoints()[6], ((StickerItem) this.stickers.get(i)).getPoints()[7], ((StickerItem) this.stickers.get(i)).getBorderPaint());
					canvas.drawLine(((StickerItem) this.stickers.get(i)).getPoints()[6], ((StickerItem) this.stickers.get(i)).getPoints()[7], ((StickerItem) this.stickers.get(i)).getPoints()[0], ((StickerItem) this.stickers.get(i)).getPoints()[1], ((StickerItem) this.stickers.get(i)).getBorderPaint());
					// Rotate icon is centered on the bottom-right corner (points 4,5) and delete
					// icon on the top-left corner (points 0,1).
					canvas.drawBitmap(this.rotateIcon, ((StickerItem) this.stickers.get(i)).getPoints()[4] - this.rotateIconWidth / 2.0f, ((StickerItem) this.stickers.get(i)).getPoints()[5] - this.rotateIconHeight / 2.0f, null);
					canvas.drawBitmap(this.deleteIcon, ((StickerItem) this.stickers.get(i)).getPoints()[0] - this.deleteIconWidth / 2.0f, ((StickerItem) this.stickers.get(i)).getPoints()[1] - this.deleteIconHeight / 2.0f, null);
				}
			}
		}
	}

	/**
	 * Draws every sticker over the background, in list order as onDraw does. On any exception the
	 * background is returned unchanged.
	 */
	public final Bitmap composeBitmap(Bitmap background) {
		try {
			// Output is ARGB_8888 and the background's size; matrices are in view pixels, so
			// stickers land at their view coordinates, and no borders or icons are drawn.
			Bitmap output = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			canvas.drawBitmap(background, 0, 0, null);
			for (int i = 0; i < this.stickers.size(); i++) {
				canvas.drawBitmap(((StickerItem) this.stickers.get(i)).getBitmap(), ((StickerItem) this.stickers.get(i)).getMatrix(), null);
			}
			background = output;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return background;
	}

	/**
	 * Angle in degrees of the point around the selected sticker's center, from -180 to 180 as
	 * atan2 gives.
	 */
	private float angleToCenter(float ex, float ey) {
		double x = ex - ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[8];
		double y = ey - ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[9];
		return (float) Math.toDegrees(Math.atan2(y, x));
	}

	private float distanceToCenter(float ex, float ey) {
		return (float) StickerUtils.distance(ex, ey, ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[8], ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[9]);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Always returns true, so this view keeps every gesture it receives.
		if (this.bounds == null) {
			this.bounds = new RectF(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight());
		}
		// With no stickers every event is swallowed unchanged.
		if (this.stickers.size() > 0 && this.selectedIndex >= 0) {
			float x = event.getX();
			float y = event.getY();
			// Compares the raw action, so pointer down/up actions carrying a pointer index fall to
			// default; only the first pointer's x and y are used.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					float rotateCenterX = ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[4];
					float rotateCenterY = ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[5];
					// E.g. a 48x48 icon at corner (300,400) gives the rectangle 276..324 by
					// 376..424.
					RectF rotateHandle = new RectF(rotateCenterX - (this.rotateIconWidth / 2.0f), rotateCenterY - (this.rotateIconHeight / 2.0f), rotateCenterX + (this.rotateIconWidth / 2.0f), rotateCenterY + (this.rotateIconHeight / 2.0f));
					// The handle and the delete icon are drawn, and so answer, only while the
					// sticker is selected.
					boolean selected = ((StickerItem) this.stickers.get(this.selectedIndex)).isSelected();
					// Checks run in order rotate handle, delete icon, then sticker bodies, so a
					// handle wins over an overlapping sticker.
					if (selected && rotateHandle.contains(x, y)) {
						this.rotating = true;
						this.lastY = y;
						this.lastX = x;
						// Center-to-corner distance, half the diagonal at the current scale.
						float baseDist = distanceToCenter(((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[0], ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[1]);
						// E.g. half-diagonal 100 and touch 110 from the center give an offset of
						// 10.
						this.touchOffset = distanceToCenter(x, y) - baseDist;
						return true;
					} else if (selected && isOnDeleteIcon(x, y)) {
						this.pendingDelete = true;
						return true;
					} else if (hitTestStickers((double) x, (double) y)) {
						this.lastY = y;
						this.lastX = x;
						this.dragging = true;
						invalidate();
						return true;
					} else {
						// Tap on empty space: the hit test has cleared every selection, and the
						// redraw removes border and icons.
						invalidate();
						return true;
					}
				case MotionEvent.ACTION_MOVE:
					if (this.rotating) {
						Matrix m = ((StickerItem) this.stickers.get(this.selectedIndex)).getMatrix();
						// Incremental rotation, e.g. last angle 30 and current 45 rotate by 15
						// degrees around the center.
						float baseAngle = angleToCenter(this.lastX, this.lastY);
						m.postRotate(angleToCenter(event.getX(), event.getY()) - baseAngle, ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[8], ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[9]);
						float baseDist = distanceToCenter(((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[0], ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[1]);
						float dist = distanceToCenter(x, y) - this.touchOffset;
						// The square root of the square is the absolute difference, so scaling
						// runs only when the distances differ.
						if (Math.sqrt((double) ((baseDist - dist) * (baseDist - dist))) > 0.0) {
							// Continuing the offset example, a touch 160 from the center gives
							// dist 150 and a factor of 1.5.
							float scale2 = dist / (baseDist);
							float newScale = ((StickerItem) this.stickers.get(this.selectedIndex)).getScale() * scale2;
							// Cumulative scale stays within 0.5 to 5; e.g. scale 4 times 1.5 would
							// be 6, so that step is dropped while the rotation still applies.
							if (newScale >= 0.5f && newScale <= 5.0f) {
								((StickerItem) this.stickers.get(this.selectedIndex)).getMatrix().postScale(scale2, scale2, ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[8], ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[9]);
								((StickerItem) this.stickers.get(this.selectedIndex)).setScale(newScale);
							}
						}
						invalidate();
						// Updated every step so the next rotation is measured from here.
						this.lastX = x;
						this.lastY = y;
						return true;
					} else if (this.dragging) {
						float dx = x - this.lastX;
						float dy = y - this.lastY;
						this.rotating = false;
						// Moves of 2 px or less are ignored without updating last position, so
						// small steps add up, e.g. 1 px per event moves on the third event.
						if (Math.sqrt((double) ((dx * dx) + (dy * dy))) > 2.0) {
							// The center after the shift must stay inside the view; otherwise the
							// step is skipped and last position is kept.
							if (this.bounds.contains(dx + ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[8], ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[9] + dy)) {
								((StickerItem) this.stickers.get(this.selectedIndex)).getMatrix().postTranslate(dx, dy);
								postInvalidate();
								this.lastX = x;
								this.lastY = y;
							}
							return true;
						}
					}
					return true;
				case MotionEvent.ACTION_UP:
					// After removal none of the remaining stickers carries the selected flag, so
					// no handles show until a sticker is tapped.
					if (isOnDeleteIcon(x, y) && this.pendingDelete) {
						this.stickers.remove(this.selectedIndex);
						this.selectedIndex = this.stickers.size() - 1;
						if (this.stickers.size() == 0) {
							// The view is hidden once no stickers remain.
							StickerActivity.stickerView.setVisibility(View.GONE);
						}
						invalidate();
					}
				// UP falls through here, so both end the gesture by clearing all flags.
				case MotionEvent.ACTION_CANCEL:
					this.lastX = 0.0f;
					this.lastY = 0.0f;
					this.rotating = false;
					this.dragging = false;
					this.pendingDelete = false;
					return true;
				default:
					return true;
			}
		} else {
			return true;
		}
	}

	// Selects the topmost sticker whose rotated rectangle contains the point.
	// Outside the inscribed circle, the point's distance to the lines through the
	// center and two edge midpoints is measured with Heron's formula.
	private boolean hitTestStickers(double x, double y) {
		// Walks from the end of the list, so the topmost sticker under the point wins.
		for (int i = this.stickers.size() - 1; i >= 0; i--) {
			boolean foundOne;
			StickerItem local = (StickerItem) this.stickers.get(i);
			float[] f = local.getPoints();
			PointD c1Center = StickerUtils.midpoint((double) f[0], (double) f[1], (double) f[2], (double) f[3]);
			PointD a2Center = StickerUtils.midpoint((double) f[2], (double) f[3], (double) f[4], (double) f[5]);
			double radiusCC = StickerUtils.distance((double) f[8], (double) f[9], c1Center.getX(), c1Center.getY());
			double radiusC2 = StickerUtils.distance((double) f[8], (double) f[9], a2Center.getX(), a2Center.getY());
			double distCtoPt = StickerUtils.distance((double) f[8], (double) f[9], x, y);
			// radiusCC is half the height (center to the midpoint of edge 0-1), radiusC2 half the
			// width (center to the midpoint of edge 1-2); the smaller one is the inscribed circle.
			if (distCtoPt <= Math.min(radiusCC, radiusC2)) {
				foundOne = true;
			} else {
				foundOne = false;
				double distC1toPt = StickerUtils.distance(c1Center.getX(), c1Center.getY(), x, y);
				double s = ((radiusCC + distCtoPt) + distC1toPt) / 2.0d;
				// Heron's formula gives the triangle's area, and twice the area over the base
				// radiusCC is the point's distance from the line through center and top midpoint.
				// E.g. an unrotated 200x100 sticker at the origin has center (100,50), radiusCC
				// 50, radiusC2 100; point (180,20) is 85.4 from the center, heightToC1 is 80 and
				// heightToC2 is 30, so it hits.
				double heightToC1 = Math.sqrt((s - distC1toPt) * ((s - radiusCC) * s * (s - distCtoPt))) * 2.0d / radiusCC;
				// Sideways offset larger than half the width means the point is outside.
				if (!(heightToC1 > radiusC2)) {
					double distC2toPt = StickerUtils.distance(a2Center.getX(), a2Center.getY(), x, y);
					double s2 = ((radiusC2 + distCtoPt) + distC2toPt) / 2.0d;
					double heightToC2 = Math.sqrt((s2 - distC2toPt) * ((s2 - radiusC2) * s2 * (s2 - distCtoPt))) * 2.0d / radiusC2;
					if (!(heightToC2 > radiusCC)) {
						// A hit needs the distance across to be at most half the width and the
						// distance along at most half the height.
						foundOne = heightToC1 <= radiusC2 && heightToC2 <= radiusCC;
					}
				}
			}
			if (foundOne) {
				bringToFront(i);
				return true;
			}
		}
		// No index matches, so every sticker is deselected and the last one is removed and
		// re-added, leaving the order as is.
		bringToFront(-1);
		return false;
	}

	/**
	 * Uses the mapped top-left corner, so the touch area follows the sticker's rotation and
	 * position.
	 */
	private boolean isOnDeleteIcon(float x, float y) {
		float centerX = ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[0];
		float centerY = ((StickerItem) this.stickers.get(this.selectedIndex)).getPoints()[1];
		RectF deleteIconBound = new RectF(centerX - (this.deleteIconWidth / 2.0f), centerY - (this.deleteIconHeight / 2.0f), centerX + (this.deleteIconWidth / 2.0f), centerY + (this.deleteIconHeight / 2.0f));
		return deleteIconBound.contains(x, y);
	}

	/**
	 * Expects a non-empty list. E.g. three stickers and index 0 become order 1, 2, 0 with the
	 * moved one selected and selectedIndex 2; an index outside the list selects none.
	 */
	private void bringToFront(int index) {
		int resultIndex = this.stickers.size() - 1;
		for (int i = 0; i < this.stickers.size(); i++) {
			if (i == index) {
				((StickerItem) this.stickers.get(i)).setSelected(true);
				resultIndex = i;
			} else {
				((StickerItem) this.stickers.get(i)).setSelected(false);
			}
		}
		StickerItem stickerUnderIndex = (StickerItem) this.stickers.remove(resultIndex);
		this.stickers.add(stickerUnderIndex);
		this.selectedIndex = this.stickers.size() - 1;
	}
}
