// Stand-in for the ixvevio charting SDK (not served): a round resizing grip with a fill and an outline.
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;
import android.graphics.Paint;

public class EllipseResizingGrip implements IResizingGrip {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public EllipseResizingGrip(int fillColor, float strokeThickness, int strokeColor, float radius) {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeThickness);
        strokePaint.setColor(strokeColor);
        this.radius = radius;
    }

    @Override
    public void onDraw(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, radius, fillPaint);
        canvas.drawCircle(x, y, radius, strokePaint);
    }

    @Override
    public boolean isHit(float x, float y, float gripX, float gripY) {
        float dx = x - gripX;
        float dy = y - gripY;
        // A generous touch target: three times the drawn radius.
        float r = radius * 3;
        return dx * dx + dy * dy <= r * r;
    }
}
