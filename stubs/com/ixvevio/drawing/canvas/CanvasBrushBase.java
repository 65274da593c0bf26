// Stand-in for the ixvevio charting SDK (not served): the base of the Canvas brushes; fills with a Paint set from the brush style.
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.TextureMappingMode;

abstract class CanvasBrushBase<T extends BrushStyle> implements IBrush2D {
    protected final T style;
    protected final float opacity;
    protected final TextureMappingMode textureMappingMode;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pathBounds = new RectF();

    CanvasBrushBase(T style, float opacity, TextureMappingMode textureMappingMode) {
        this.style = style;
        this.opacity = opacity;
        this.textureMappingMode = textureMappingMode;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract void drawEllipse(Canvas canvas, RectF rect);

    public abstract void drawPath(Canvas canvas, Path path);

    public abstract void drawRect(Canvas canvas, RectF rect);

    /** Lays the texture over the rect, or over the whole canvas when mapped per screen. */
    protected void prepareTextureForRect(Canvas canvas, RectF rect) {
        if (textureMappingMode == TextureMappingMode.PerScreen) {
            style.initPaint(paint, opacity, 0, 0, canvas.getWidth(), canvas.getHeight());
        } else {
            style.initPaint(paint, opacity, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        }
    }

    protected void prepareTextureForPath(Canvas canvas, Path path) {
        path.computeBounds(pathBounds, true);
        prepareTextureForRect(canvas, pathBounds);
    }

    @Override
    public void dispose() {
    }
}
