// Stand-in for the ixvevio charting SDK (not served): the gravity and margins of axis tick labels.
package com.ixvevio.charting.visuals.axes;

public final class AxisTickLabelStyle {
    public final int gravity;
    public final int marginLeft;
    public final int marginTop;
    public final int marginRight;
    public final int marginBottom;

    public AxisTickLabelStyle(int gravity, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.gravity = gravity;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }
}
