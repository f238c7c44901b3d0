/*
 * Turns touch events into a running centroid displacement for a MoveListener. A DOWN saves a copy
 * of the event as the baseline, the first MOVE only marks the gesture as in progress, and each
 * later MOVE computes focusDelta as the change in average pointer position from the baseline to
 * the new event. The listener is called only when pressure has not dropped sharply; if it returns
 * true the baseline moves to this event, otherwise the next delta is measured from the same older
 * baseline. UP or CANCEL clears the state.
 */
package com.welrevel.hanbokkoreanprewedding.b;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public final class MoveGestureDetector extends BaseGestureDetector {

    /**
     * Shared zero vector handed out as the delta whenever the pointer count changed between
     * baseline and event.
     */
    private static final PointF ZERO_POINT = new PointF();

    private final MoveListener listener;
    private PointF currentFocus;
    private PointF previousFocus;
    private PointF totalDelta = new PointF();
    private PointF focusDelta = new PointF();

    public MoveGestureDetector(Context context, MoveListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Return the middle position of pointers
     *
     * @return PointF instance with the average point
     */
    private static PointF getCentroid(MotionEvent event) {
        final int pointerCount = event.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        // Plain average of all pointers, e.g. pointers at (0,0) and (10,20) give (5,10).
        return new PointF(sumX / pointerCount, sumY / pointerCount);
    }


    @Override
    protected void handleStartEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                reset();
                previousEvent = MotionEvent.obtain(event);
                updateStateByEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                inProgress = true;
                break;
        }
    }

    public PointF getFocusDelta() {
        return focusDelta;
    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_MOVE:
                updateStateByEvent(event);

                // E.g. pressure 0.9 at the baseline and 0.5 now gives about 0.56, so this event is
                // skipped.
                if (currentPressure / previousPressure > 0.67f) {
                    if (listener.onMove(this)) {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
    }

    @Override
    protected void updateStateByEvent(MotionEvent event) {
        super.updateStateByEvent(event);

        final MotionEvent previous = previousEvent;

        currentFocus = getCentroid(event);
        previousFocus = getCentroid(previous);

        // No delta when the pointer count changed between the events
        final boolean update = previous.getPointerCount() != event.getPointerCount();
        focusDelta = update ? ZERO_POINT : new PointF(
                currentFocus.x - previousFocus.x,
                currentFocus.y - previousFocus.y);

        // Sum of every computed delta; reset does not clear it, so it spans gestures.
        totalDelta.x += focusDelta.x;
        totalDelta.y += focusDelta.y;
    }

}
