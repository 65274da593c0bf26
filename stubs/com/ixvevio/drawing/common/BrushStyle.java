// Stand-in for the ixvevio charting SDK (not served): how an area is filled.
package com.ixvevio.drawing.common;

import android.graphics.Paint;

public abstract class BrushStyle extends Style {
    public abstract int getColor();

    /** Sets the paint up to fill an area of the given size at the given offset. */
    public abstract void initPaint(Paint paint, float opacity, int offsetX, int offsetY, int width, int height);

    /** Sets the paint up at full opacity. */
    public final void initPaint(Paint paint, int offsetX, int offsetY, int width, int height) {
        initPaint(paint, 1f, offsetX, offsetY, width, height);
    }
}
