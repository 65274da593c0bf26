// Stand-in for the ixvevio charting SDK (not served): the base of the Canvas pens; draws lines and outlines with a stroke Paint.
package com.ixvevio.drawing.canvas;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.TextureBrushStyle;

abstract class CanvasPenBase<T extends PenStyle> implements IPen2D {
    protected final T style;
    protected final float thickness;
    protected final Paint paint = new Paint();

    CanvasPenBase(T style, float thickness) {
        this.style = style;
        this.thickness = thickness;
        style.initPaint(paint);
        paint.setStrokeWidth(thickness);
    }

    /** Sets up the paint for the canvas before each draw. */
    protected abstract void applyStyle(Canvas canvas);

    static void applyTextureBrush(Paint paint, Canvas canvas, TextureBrushStyle style) {
        paint.setShader(new BitmapShader(style.texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        applyStyle(canvas);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /** Separate segments, four floats (x1, y1, x2, y2) each. */
    void drawLines(Canvas canvas, float[] coordinates, int offset, int length) {
        applyStyle(canvas);
        canvas.drawLines(coordinates, offset, length - length % 4, paint);
    }

    /** One polyline through the x, y pairs. */
    void drawLinesStrip(Canvas canvas, float[] coordinates, int offset, int length) {
        applyStyle(canvas);
        for (int i = offset; i + 3 < offset + length; i += 2) {
            canvas.drawLine(coordinates[i], coordinates[i + 1], coordinates[i + 2], coordinates[i + 3], paint);
        }
    }

    void drawRect(Canvas canvas, float left, float top, float right, float bottom) {
        applyStyle(canvas);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    void drawEllipse(Canvas canvas, RectF rect) {
        applyStyle(canvas);
        canvas.drawOval(rect, paint);
    }

    @Override
    public boolean getAntialised() {
        return style.antiAliasing;
    }

    @Override
    public float getThickness() {
        return thickness;
    }

    @Override
    public int getColorCode() {
        return style.getColor();
    }

    @Override
    public void dispose() {
    }
}
