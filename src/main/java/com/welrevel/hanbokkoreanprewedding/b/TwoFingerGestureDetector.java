package com.welrevel.hanbokkoreanprewedding.b;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Base for two-pointer gestures. Keeps the vector from pointer 0 to pointer 1 in both the previous
 * and the current event.
 */
public abstract class TwoFingerGestureDetector extends BaseGestureDetector {

    //Distance from the screen border that counts as the edge
    private final float edgeSlop;
    //The max dimensions of the display to check if the touch started from the edge
    private float maxX;
    private float maxY;

    protected float prevVectorX;
    protected float prevVectorY;
    protected float currVectorX;
    protected float currVectorY;

    public TwoFingerGestureDetector(Context context) {
        super(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        // Edge width in pixels, scaled for the device density.
        edgeSlop = (float)config.getScaledEdgeSlop();
    }

    /**
     * Handles events while no gesture is in progress.
     *
     * @param actionCode input event action code
     * @param event input event
     */
    @Override
    protected abstract void handleStartEvent(int actionCode, MotionEvent event);

    /**
     * Handles events while a gesture is in progress.
     *
     * @param actionCode input event action code
     * @param event input event
     */
    @Override
    protected abstract void handleInProgressEvent(int actionCode, MotionEvent event);

    /**
     * Updates internal state of the gesture detector.
     *
     * @param event input event
     */
    @Override
    protected void updateStateByEvent(MotionEvent event) {
        super.updateStateByEvent(event);

        final MotionEvent prev = previousEvent;

        // Previous
        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);
        // Pointers at (100,200) and (300,200) give the vector (200,0).
        final float pvx = px1 - px0;
        final float pvy = py1 - py0;
        prevVectorX = pvx;
        prevVectorY = pvy;

        // Current
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);
        final float cvx = cx1 - cx0;
        final float cvy = cy1 - cy0;
        currVectorX = cvx;
        currVectorY = cvy;
    }

    //Checks if the touch started from the edge of App View
    protected boolean isNearEdge(MotionEvent touchEvent) {
        // Limits are recomputed on every call, so a changed display size is picked up.
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        maxX = (float) display.widthPixels - edgeSlop;
        maxY = (float) display.heightPixels - edgeSlop;

        final float edgeSlop = this.edgeSlop;
        final float maxX = this.maxX;
        final float maxY = this.maxY;
        // Raw coordinates are screen coordinates of the first pointer.
        final float x0 = touchEvent.getRawX();
        final float y0 = touchEvent.getRawY();
        float x1 = 0f;
        // With a single pointer, x1 and y1 stay 0.
        if(1 < touchEvent.getPointerCount())
            x1 = touchEvent.getRawX() - touchEvent.getX() + touchEvent.getX(1);

        float y1 = 0f;
        if(1 < touchEvent.getPointerCount())
            y1 = touchEvent.getRawY() - touchEvent.getY() + touchEvent.getY(1);

        //To see if both pointers from the edge
        boolean isNear0 = x0 < edgeSlop || y0 < edgeSlop || x0 > maxX || y0 > maxY;
        boolean isNear1= x1 < edgeSlop || y1 < edgeSlop || x1 > maxX || y1 > maxY;
        // Reduces to isNear0 || isNear1: true when either pointer is near an edge.
        return isNear0 && isNear1 || (isNear0 || isNear1);
    }
}
