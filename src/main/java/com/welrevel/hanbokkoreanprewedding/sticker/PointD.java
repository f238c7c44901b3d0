/*
 * Mutable double-precision point starting at (0,0); both coordinates change together through
 * setPosition.
 */
package com.welrevel.hanbokkoreanprewedding.sticker;

public final class PointD {
	private double x;
	private double y;

	public final double getX() {
		return this.x;
	}

	public final void setPosition(double X, double Y) {
		this.x = X;
		this.y = Y;
	}

	public final double getY() {
		return this.y;
	}
}
