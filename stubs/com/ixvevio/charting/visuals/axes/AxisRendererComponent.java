// Stand-in for the ixvevio charting SDK (not served): a measured part of an axis (ticks, labels).
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.IDrawable;

public abstract class AxisRendererComponent implements IDrawable, IDisposable {
    private int measuredWidth;
    private int measuredHeight;

    protected void setMeasuredDimensions(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }
}
