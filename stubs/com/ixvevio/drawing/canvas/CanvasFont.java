// Stand-in for the ixvevio charting SDK (not served): a font as a text Paint.
package com.ixvevio.drawing.canvas;

import android.graphics.Paint;

import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IFont;

final class CanvasFont implements IFont {
    final Paint paint = new Paint();

    CanvasFont(FontStyle style) {
        style.initPaint(paint);
    }

    @Override
    public void dispose() {
    }
}
