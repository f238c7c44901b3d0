package com.welrevel.hanbokkoreanprewedding.b;

/**
 * Called for each rotation step that passes the pressure check. Returning true resets the
 * reference angle to this event.
 */
public interface RotateListener {
    /**
     * Notification of ongoing rotate.
     *
     * @return Whether event should be consumed. Rotate events are cumulative.
     *         Consuming a rotate event means, that all previously received
     *         rotate events are consumed too.
     */
    boolean onRotate(RotateGestureDetector detector);
}
