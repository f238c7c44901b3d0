/*
 * Rotate listener that never consumes, so angles stay measured from the baseline event.
 */
package com.welrevel.hanbokkoreanprewedding.b;

public class DefaultRotateListener implements RotateListener {
    @Override
    public boolean onRotate(RotateGestureDetector detector) {
        return false;
    }
}
