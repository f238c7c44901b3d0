package com.welrevel.hanbokkoreanprewedding.b;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Feeds touch events to the start handler until a subclass sets inProgress, then to the
 * in-progress handler. Subclasses must set previousEvent before calling updateStateByEvent.
 */
public abstract class BaseGestureDetector {
    protected boolean inProgress;

    private MotionEvent currentEvent;
    protected MotionEvent previousEvent;

    protected float currentPressure;
    protected float previousPressure;

    protected final Context context;

    public BaseGestureDetector(Context context) {
        this.context = context;
    }

    /**
     * Feeds a touch event to the detector. While no gesture is in progress
     * the event goes to handleStartEvent, otherwise to handleInProgressEvent.
     *
     * @param event input event
     * @return always true
     */
    public final boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // for any finger.
        final int actionCode = event.getAction() & MotionEvent.ACTION_MASK;

        if (!inProgress) {
            handleStartEvent(actionCode, event);
        } else{
            handleInProgressEvent(actionCode, event);
        }

        return true;
    }

    /**
     * Reset the state of the detector.
     */
    protected void reset() {
        // Both events go back to the pool and are nulled, so calling reset twice never recycles
        // the same event again.
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        inProgress = false;
    }

    /**
     * Handles events while no gesture is in progress.
     *
     * @param actionCode input event action code
     * @param event input event
     */
    protected abstract void handleStartEvent(int actionCode, MotionEvent event);

    /**
     * Handles events while a gesture is in progress.
     *
     * @param actionCode input event action code
     * @param event input event
     */
    protected abstract void handleInProgressEvent(int actionCode, MotionEvent event);

    /**
     * Stores a copy of the event and updates the current and previous
     * pressures.
     *
     * @param event input event
     */
    protected void updateStateByEvent(MotionEvent event) {
        // previousEvent must be non-null here. Subclasses obtain it before the first call.
        final MotionEvent previous = previousEvent;

        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        // A copy is kept because the passed event stays owned by the caller.
        currentEvent = MotionEvent.obtain(event);

        // Calc pressure of current event
        final int currentIndex = event.getActionIndex();
        currentPressure = event.getPressure(currentIndex);

        // Calc pressure of previous event
        final int previousIndex = previous.getActionIndex();
        previousPressure = previous.getPressure(previousIndex);
    }
}
