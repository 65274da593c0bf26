// Stand-in for the ixvevio charting SDK (not served): pans the chart with a drag: the axes of its direction move by the dragged distance.
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.data.model.IRange;

public class ZoomPanModifier extends GestureModifierBase {
    private Direction2D direction = Direction2D.XyDirection;
    private ClipMode clipModeX = ClipMode.StretchAtExtents;
    private boolean zoomExtentsY = true;

    public Direction2D getDirection() {
        return direction;
    }

    public void setDirection(Direction2D direction) {
        this.direction = direction;
    }

    public ClipMode getClipModeX() {
        return clipModeX;
    }

    public void setClipModeX(ClipMode clipModeX) {
        this.clipModeX = clipModeX;
    }

    public boolean getZoomExtentsY() {
        return zoomExtentsY;
    }

    public void setZoomExtentsY(boolean zoomExtentsY) {
        this.zoomExtentsY = zoomExtentsY;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (direction != Direction2D.YDirection) for (IAxis axis : getXAxes()) pan(axis, axis.isHorizontalAxis() ? distanceX : distanceY);
        if (direction != Direction2D.XDirection) for (IAxis axis : getYAxes()) pan(axis, axis.isHorizontalAxis() ? distanceX : distanceY);
        IIxveVioSurface surface = getParentSurface();
        if (zoomExtentsY && direction == Direction2D.XDirection && surface != null) surface.zoomExtentsY();
        return true;
    }

    /** Moves the axis' range by the data distance of the pixel distance. */
    private static void pan(IAxis axis, float distance) {
        ICoordinateCalculator calculator = axis.getCurrentCoordinateCalculator();
        double delta = calculator.getDataValue(distance) - calculator.getDataValue(0f);
        IRange range = axis.getVisibleRange();
        range.setMinMaxDouble(range.getMinAsDouble() + delta, range.getMaxAsDouble() + delta);
    }
}
