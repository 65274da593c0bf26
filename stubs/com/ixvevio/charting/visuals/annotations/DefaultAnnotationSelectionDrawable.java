// Stand-in for the ixvevio charting SDK (not served): the outline drawn around a selected annotation.
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class DefaultAnnotationSelectionDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultAnnotationSelectionDrawable(int color, float strokeThickness, float padding) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeThickness);
    }

    public void onDraw(Canvas canvas, Path selectionPath) {
        if (paint.getStrokeWidth() > 0) canvas.drawPath(selectionPath, paint);
    }
}
