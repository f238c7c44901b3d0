package com.welrevel.hanbokkoreanprewedding.b;

/**
 * Called for each move that passes the pressure check. Returning true makes this event the
 * baseline for later deltas.
 */
public interface MoveListener {
    /**
     * Notification of ongoing move.
     *
     * @return Whether event should be consumed. Move events are cumulative.
     *         Consuming a move event means, that all previously received
     *         move events are consumed too.
     */
    boolean onMove(MoveGestureDetector detector);
}
