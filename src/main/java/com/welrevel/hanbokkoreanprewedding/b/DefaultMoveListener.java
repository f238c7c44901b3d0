/*
 * Move listener that never consumes, so deltas keep growing from the baseline event.
 */
package com.welrevel.hanbokkoreanprewedding.b;

public class DefaultMoveListener implements MoveListener {
    @Override
    public boolean onMove(MoveGestureDetector detector) {
        return false;
    }
}
