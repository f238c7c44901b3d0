/*
 * Geometry helpers for sticker hit tests, plus a cached screen size.
 */
package com.welrevel.hanbokkoreanprewedding.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class StickerUtils {
	/**
	 * The first result is kept and returned on every later call, whatever context is passed.
	 */
	private static Point screenSize = null;

	public static double distance(double x1, double y1, double x2, double y2) {
		double xd = x1 - x2;
		double yd = y1 - y2;
		return Math.sqrt((xd * xd) + (yd * yd));
	}

	public static PointD midpoint(double bX, double bY, double xX, double xY) {
		PointD resultPointD = new PointD();
		resultPointD.setPosition((bX + xX) / 2.0d, (bY + xY) / 2.0d);
		return resultPointD;
	}

	public static Point getScreenSize(Context context) {
		if (screenSize != null) {
			return screenSize;
		}
		// The context must be an Activity, since it is cast to reach the window manager.
		WindowManager windowManager = ((Activity) context).getWindowManager();
		screenSize = new Point();
		windowManager.getDefaultDisplay().getSize(screenSize);
		return screenSize;
	}
}
