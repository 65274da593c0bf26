// Stand-in for the ixvevio charting SDK (not served): a fill of one colour.
package com.ixvevio.drawing.common;

import android.graphics.Paint;

import com.ixvevio.drawing.utility.ColorUtil;

public class SolidBrushStyle extends BrushStyle {
    public final int color;

    public SolidBrushStyle(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void initPaint(Paint paint, float opacity, int offsetX, int offsetY, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorUtil.argb(color, opacity));
    }

    @Override
    public boolean isVisible() {
        return ColorUtil.alpha(color) > 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SolidBrushStyle && ((SolidBrushStyle) o).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
