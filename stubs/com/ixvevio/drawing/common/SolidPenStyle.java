// Stand-in for the ixvevio charting SDK (not served): a line of one colour.
package com.ixvevio.drawing.common;

public class SolidPenStyle extends PenStyle {
    public final int color;

    public SolidPenStyle(int color, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(antiAliasing, thickness, strokeDashArray);
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((SolidPenStyle) o).color == color;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + color;
    }
}
