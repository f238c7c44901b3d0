/*
 * Detects a two-finger rotation and hands it to a RotateListener. A second pointer going down
 * saves a baseline event; the gesture becomes in progress at once unless isNearEdge reports a
 * pointer near the screen edge, in which case each later MOVE re-checks until neither pointer is
 * near it. While in progress each MOVE refreshes the pointer vectors and, if pressure held, calls
 * the listener, advancing the baseline only when the listener consumes the event. POINTER_UP or
 * CANCEL resets.
 */
package com.welrevel.hanbokkoreanprewedding.b;

import android.content.Context;
import android.view.MotionEvent;

public final class RotateGestureDetector extends TwoFingerGestureDetector {

    private final RotateListener listener;
    /**
     * True while the start is held back because a pointer was near the edge.
     */
    private boolean validRotation;

    public RotateGestureDetector(Context context, RotateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void reset() {
        super.reset();
        validRotation = false;
    }

    @Override
    protected void handleStartEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN:
                reset();
                previousEvent = MotionEvent.obtain(event);
                updateStateByEvent(event);

                // Edge check is implemented in TwoFingerGestureDetector
                validRotation = isNearEdge(event);
                if(!validRotation)
                    inProgress = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if(validRotation){
                    validRotation = isNearEdge(event);
                    if(!validRotation)
                        inProgress = true;
                }
                break;
        }
    }

    /**
     * Calculate the vector difference between previous and current event.
     *
     * @return Vector difference in degrees.
     */
    public float getRotationDegrees() {
        double deltaRad = Math.atan2(prevVectorY, prevVectorX) -
                Math.atan2(currVectorY, currVectorX);
        // E.g. baseline vector (1,0) and current (0,1) give 0 minus 90, so -90 degrees. The result
        // is not wrapped, so it can range from -360 to 360.
        return (float) (deltaRad * 180 / Math.PI);
    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_UP:
                updateStateByEvent(event);
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                updateStateByEvent(event);

                // Only accept the event if our relative pressure is within
                // a certain limit.
                if (currentPressure / previousPressure > 0.67f) {
                    if (listener.onRotate(this)) {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
    }
}
