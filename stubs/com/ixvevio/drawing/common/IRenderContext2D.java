// Stand-in for the ixvevio charting SDK (not served): the 2D drawing surface the chart renders
// through (lines, rectangles, ellipses, sprites, text). CanvasRenderContext draws it on a Canvas.
package com.ixvevio.drawing.common;

import android.graphics.Canvas;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.IDisposable;

public interface IRenderContext2D extends IDisposable {
    int getViewportWidth();

    int getViewportHeight();

    void clear();

    void drawText(IFont font, float x, float y, int textAlignment, String text);

    void drawCanvasTexture(ICanvasTexture2D texture, Action1<Canvas> callback);

    void drawSprite(ITexture2D texture, float centerX, float centerY);

    void drawSprite(ITexture2D texture, float centerX, float centerY, float scale);

    void drawSprites(ITexture2D texture, float[] centerXYPairs, int offset, int count);

    void drawSprites(ITexture2D texture, float[] centerXYPairs, int offset, int count, float scale);

    void drawTexture(ITexture2D texture, float x, float y, float width, float height);

    void drawTexture(ITexture2D texture, float x, float y, float width, float height, float angleDeg);

    void drawTexture(ITexture2D texture, float[] territoryRectXYWHRepeatTimes, int offset, int count);

    void drawTexture(ITexture2D texture, float[] territoryRectXYWHRepeatTimes, int offset, int count, float angleDeg);

    void drawEllipse(float centerX, float centerY, float radiusX, float radiusY, IPen2D pen);

    void drawEllipse(float centerX, float centerY, float radiusX, float radiusY, IBrush2D brush);

    void drawEllipse(float centerX, float centerY, float radiusX, float radiusY, IPen2D pen, IBrush2D brush);

    void drawEllipses(float[] centerXYRadiusXRadiusYSets, int offset, int count, float radiusX, float radiusY, IPen2D pen);

    void drawEllipses(float[] centerXYRadiusXRadiusYSets, int offset, int count, float radiusX, float radiusY, IBrush2D brush);

    void drawEllipses(float[] centerXYRadiusXRadiusYSets, int offset, int count, float radiusX, float radiusY, IPen2D pen, IBrush2D brush);

    void drawLine(float x1, float y1, float x2, float y2, IPen2D pen);

    void drawLines(float[] line1X1y1x2y2Line2X1y1x2y2, int offset, int count, IPen2D pen);

    void drawLinesStrip(float[] x1y1x2y2x3y3, int offset, int count, IPen2D pen);

    void fillRect(float x, float y, float width, float height, IBrush2D brush);

    void fillRects(float[] x1y1x2y2Rect1X1y1x2y2Rect2, int offset, int count, IBrush2D brush);

    void drawRect(float x, float y, float width, float height, IPen2D pen);

    void drawRects(float[] x1y1x2y2Rect1X1y1x2y2Rect2, int offset, int count, IPen2D pen);

    void setClipRect(float x1, float y1, float x2, float y2);

    IPathDrawingContext beginLine(IPen2D pen, float startX, float startY);

    ITextDrawingContext beginTextDrawing(IFont font, int textAlignment);

    IPathDrawingContext beginTrianglesStrip(IBrush2D brush, float startX, float startY);

    void drawTrianglesStrip(float[] x1Y1X2Y2X3Y3X4Y4, int offset, int count, IBrush2D brush);

    void save();

    void restore();

    void translate(float dx, float dy);

    void scale(float sx, float sy);

    void rotate(float degrees);

    void setTexturePixels(IPixelTexture2D texture, int[] pixelsArgb, int offset);

    void setTexturePixels(IPixelTexture2D texture, int posX, int posY, int width, int height, int[] pixelsArgb, int offset);
}
