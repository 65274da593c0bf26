// Stand-in for the ixvevio charting SDK (not served): zooms the axes of its direction with a pinch, around the pinch's focus point.
package com.ixvevio.charting.modifiers;

import android.view.ScaleGestureDetector;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.data.model.IRange;

public class PinchZoomModifier extends ChartModifierBase implements ScaleGestureDetector.OnScaleGestureListener {
    private Direction2D direction = Direction2D.XyDirection;
    private float scaleFactor = 1f;
    private boolean isUniformZoom;
    private ScaleGestureDetector detector;

    public Direction2D getDirection() {
        return direction;
    }

    public void setDirection(Direction2D direction) {
        this.direction = direction;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public boolean getIsUniformZoom() {
        return isUniformZoom;
    }

    public void setIsUniformZoom(boolean isUniformZoom) {
        this.isUniformZoom = isUniformZoom;
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        super.onTouch(args);
        if (getContext() == null) return;
        if (detector == null) detector = new ScaleGestureDetector(getContext(), this);
        detector.onTouchEvent(args.e);
        if (detector.isInProgress()) args.isHandled = true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // A factor above 1 (fingers apart) narrows the range; scaleFactor tunes the speed.
        float factor = 1f + (detector.getScaleFactor() - 1f) * scaleFactor;
        if (factor <= 0f) return false;
        float spanX = detector.getCurrentSpanX() / Math.max(detector.getPreviousSpanX(), 1f);
        float spanY = detector.getCurrentSpanY() / Math.max(detector.getPreviousSpanY(), 1f);
        float factorX = isUniformZoom ? factor : 1f + (spanX - 1f) * scaleFactor;
        float factorY = isUniformZoom ? factor : 1f + (spanY - 1f) * scaleFactor;
        if (direction != Direction2D.YDirection) for (IAxis axis : getXAxes()) zoom(axis, axis.isHorizontalAxis() ? detector.getFocusX() : detector.getFocusY(), factorX);
        if (direction != Direction2D.XDirection) for (IAxis axis : getYAxes()) zoom(axis, axis.isHorizontalAxis() ? detector.getFocusX() : detector.getFocusY(), factorY);
        return true;
    }

    private static void zoom(IAxis axis, float focus, float factor) {
        if (factor <= 0f) return;
        ICoordinateCalculator calculator = axis.getCurrentCoordinateCalculator();
        double center = calculator.getDataValue(focus);
        IRange range = axis.getVisibleRange();
        double min = center - (center - range.getMinAsDouble()) / factor;
        double max = center + (range.getMaxAsDouble() - center) / factor;
        range.setMinMaxDouble(min, max);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return getIsEnabled();
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
