/*
 * Base for modifiers that drag an axis to rescale or pan it. onDown finds which applicable axis
 * was touched, widening thin axes up to minTouchArea, and records whether the touch hit the second
 * half of that axis. onScroll then scales or pans that active axis by the scroll distances with
 * axis updates suspended, and onUp or onCancel clear it. Subclasses choose the axes and supply the
 * scaling and panning math.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.utility.PointUtil;

import java.util.Objects;

public abstract class AxisDragModifierBase extends GestureModifierBase {

    private boolean secondHalfTouched;
    private IAxis activeAxis;
    private AxisDragMode dragMode = AxisDragMode.Scale;
    private float minTouchArea = 0;

    public enum AxisDragMode {
        Scale,
        Pan
    }

    public final AxisDragMode getDragMode() {
        return dragMode;
    }

    public final float getMinTouchArea() {
        return minTouchArea;
    }

    private boolean findTouchedAxis(float x, float y) {
        boolean hasFoundAxis = false;
        // The first axis whose widened bounds contain the point wins; axisBounds is a reused
        // field, so each pass overwrites it.
        for (IAxis axis : getApplicableAxes()) {
            axis.getBoundsRelativeTo(axisBounds, this.getParentSurface());

            boolean axisIsHorizontal = axis.isHorizontalAxis();
            // A horizontal axis thinner than minTouchArea is grown evenly about its centre: height
            // 20 with minTouchArea 40 gives extraHeight 10, so top moves up by 10 and bottom
            // becomes top + 40. Vertical axes get the same treatment in width below.
            float extraHeight = axisBounds.height() < minTouchArea ? (minTouchArea - axisBounds.height()) / 2 : 0;
            if (axisIsHorizontal && extraHeight > 0) {
                axisBounds.top -= extraHeight;
                axisBounds.bottom = axisBounds.top + minTouchArea;
            }

            float extraWidth = axisBounds.width() < minTouchArea ? (minTouchArea - axisBounds.width()) / 2 : 0;
            if (!axisIsHorizontal && extraWidth > 0) {
                axisBounds.left -= extraWidth;
                axisBounds.right = axisBounds.left + minTouchArea;
            }

            hasFoundAxis = axisBounds.contains(x, y);

            if (hasFoundAxis) {
                activeAxis = axis;
                secondHalfTouched = getIsSecondHalf(x, y, axisBounds, axisIsHorizontal);
                break;
            }
        }

        return hasFoundAxis;
    }

    /**
     * Second half means any point outside the left half of a horizontal axis or the top half of a
     * vertical axis.
     */
    protected boolean getIsSecondHalf(float x, float y, RectF axisBounds, boolean axisIsHorizontal) {
        return !(axisIsHorizontal ?
                PointUtil.isInBounds(x, y, axisBounds.left, axisBounds.top, axisBounds.left + axisBounds.width() / 2, axisBounds.bottom) :
                PointUtil.isInBounds(x, y, axisBounds.left, axisBounds.top, axisBounds.right, axisBounds.top + axisBounds.height() / 2));
    }

    protected abstract Iterable<IAxis> getApplicableAxes();

    protected abstract void applyScaleToRange(IRange range, float distanceX, float distanceY, boolean secondHalf, IAxis axis);

    protected abstract void performPan(float distanceX, float distanceY, boolean secondHalf, IAxis axis);

    @Override
    protected void onCancel(MotionEvent e) {
        super.onCancel(e);
        activeAxis = null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        ModifierTouchEventArgs originalEvent = this.getOriginalTouchEvent();
        boolean eventIsOriginalEvent = originalEvent.isEventWithinBounds(this.getParentSurface());
        float xPix = e.getX();
        float yPix = e.getY();

        // When the touch began on another surface, the modifier with this one's events group tag
        // in that surface's ModifierGroup does the hit test; this modifier then copies its half
        // flag and drives its own first applicable axis.
        AxisDragModifierBase masterModifier = eventIsOriginalEvent ? this :
                ChartModifierBase.getMasterModifier(this, originalEvent.target);
        boolean hasFoundAxis = masterModifier != null && masterModifier.findTouchedAxis(xPix, yPix);

        if (!eventIsOriginalEvent && hasFoundAxis) {
            secondHalfTouched = masterModifier.secondHalfTouched;
            activeAxis = getApplicableAxes().iterator().next();
        }

        return hasFoundAxis;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (activeAxis == null) {
            return false;
        }

        // Suspending updates groups the range change on the axis, and the finally block releases
        // them even if scaling or panning throws.
        IDisposable ud = activeAxis.suspendUpdates();
        try {
            if (dragMode == AxisDragMode.Scale) {
                performScale(distanceX, distanceY, secondHalfTouched, activeAxis);
                return true;
            } else {
                performPan(distanceX, distanceY, secondHalfTouched, activeAxis);
                return true;
            }

        } finally {
            ud.dispose();
        }
    }

    @Override
    protected void onUp(MotionEvent e) {
        super.onUp(e);
        activeAxis = null;
    }

    protected void performScale(float distanceX, float distanceY, boolean secondHalf, IAxis axis) {
        applyScaleToRange(axis.getVisibleRange(), distanceX, distanceY, secondHalf, axis);
    }

    public final void setDragMode(AxisDragMode dragMode) {
        if (Objects.equals(this.dragMode, dragMode)) {
            return;
        }
        this.dragMode = dragMode;
    }

    public final void setMinTouchArea(float minTouchArea) {
        if (this.minTouchArea == minTouchArea) {
            return;
        }
        this.minTouchArea = minTouchArea;
    }

    private final RectF axisBounds = new RectF();

}
