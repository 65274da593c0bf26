// Stand-in for the ixvevio charting SDK (not served): a modifier driven by Android's gesture detector: each touch it receives goes through the
// detector, which calls onDown, onScroll, onDoubleTap ...; the end of a gesture calls onUp (or
// onCancel).
package com.ixvevio.charting.modifiers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public abstract class GestureModifierBase extends ChartModifierBase implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    private GestureDetector gestureDetector;
    private ModifierTouchEventArgs originalTouchEvent;

    /** The event being handled. */
    protected ModifierTouchEventArgs getOriginalTouchEvent() {
        return originalTouchEvent;
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        super.onTouch(args);
        if (getContext() == null) return;
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), this);
            gestureDetector.setOnDoubleTapListener(this);
        }
        originalTouchEvent = args;
        MotionEvent e = args.e;
        if (gestureDetector.onTouchEvent(e)) args.isHandled = true;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP) onUp(e);
        else if (action == MotionEvent.ACTION_CANCEL) onCancel(e);
    }

    protected void onUp(MotionEvent e) {
    }

    protected void onCancel(MotionEvent e) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
