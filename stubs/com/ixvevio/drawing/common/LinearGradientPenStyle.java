// Stand-in for the ixvevio charting SDK (not served): a line drawn with a LinearGradientBrushStyle.
package com.ixvevio.drawing.common;

public class LinearGradientPenStyle extends PenStyle {
    public final LinearGradientBrushStyle gradientStyle;

    public LinearGradientPenStyle(LinearGradientBrushStyle gradientStyle, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(antiAliasing, thickness, strokeDashArray);
        this.gradientStyle = gradientStyle;
    }

    @Override
    public int getColor() {
        return gradientStyle.getColor();
    }
}
