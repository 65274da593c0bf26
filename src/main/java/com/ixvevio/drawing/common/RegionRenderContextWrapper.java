/*
 * Render context that forwards each drawing call to a target context bound by onBeginDrawing.
 * Before forwarding, it saves the target state and applies a transform, so callers draw in local
 * coordinates of either a sub-region or a surface with X and Y swapped. It reports its own
 * viewport size rather than the target's. Calls must run in the order onBeginDrawing, then
 * drawing, then onEndDrawing; the last restores the target state and unbinds the target. Because
 * target is null outside that pair, forwarded calls need a bound target.
 */
package com.ixvevio.drawing.common;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.DisposableBase;

public final class RegionRenderContextWrapper extends DisposableBase implements IRenderContext2D
{
    /**
     * Local size set by onBeginDrawing (the region size, or the target size, swapped if asked) and
     * reset to 0 by onEndDrawing.
     */
    private int viewportWidth;
    private int viewportHeight;

    /**
     * Borrowed from the caller for one begin/end pair, and null otherwise.
     */
    private IRenderContext2D target;

    @Override
    public int getViewportWidth()
    {
        // Returns the local width, which can differ from the target's own width.
        return this.viewportWidth;
    }

    @Override
    public int getViewportHeight()
    {
        return this.viewportHeight;
    }

    @Override
    public void clear()
    {
        target.clear();
    }

    @Override
    public void drawText(IFont font, float x, float y, int textAlignment, String text)
    {
        // The drawing methods pass coordinates through unchanged, so they are read in the local
        // space that onBeginDrawing set up on the target.
        target.drawText(font, x, y, textAlignment, text);
    }

    @Override
    public void drawCanvasTexture(ICanvasTexture2D texture, Action1<Canvas> callback)
    {
        target.drawCanvasTexture(texture, callback);
    }

    @Override
    public void drawSprite(ITexture2D texture, float centerX, float centerY)
    {
        target.drawSprite(texture, centerX, centerY);
    }

    @Override
    public void drawSprite(ITexture2D texture, float centerX, float centerY, float scale)
    {
        target.drawSprite(texture, centerX, centerY, scale);
    }

    @Override
    public void drawSprites(ITexture2D texture, float[] centerXYPairs, int offset, int count)
    {
        target.drawSprites(texture, centerXYPairs, offset, count);
    }

    @Override
    public void drawSprites(ITexture2D texture, float[] centerXYPairs, int offset, int count, float scale)
    {
        target.drawSprites(texture, centerXYPairs, offset, count, scale);
    }

    @Override
    public void drawTexture(ITexture2D texture, float x, float y, float width, float height)
    {
        target.drawTexture(texture, x, y, width, height);
    }

    @Override
    public void drawTexture(ITexture2D texture, float x, float y, float width, float height, float angleDeg)
    {
        target.drawTexture(texture, x, y, width, height, angleDeg);
    }

    @Override
    public void drawTexture(ITexture2D texture, float[] territoryRectXYWHRepeatTimes, int offset, int count)
    {
        target.drawTexture(texture, territoryRectXYWHRepeatTimes, offset, count);
    }

    @Override
    public void drawTexture(ITexture2D texture, float[] territoryRectXYWHRepeatTimes, int offset, int count, float angleDeg)
    {
        target.drawTexture(texture, territoryRectXYWHRepeatTimes, offset, count, angleDeg);
    }

    @Override
    public void drawEllipse(float centerX, float centerY, float radiusX, float radiusY, IPen2D pen)
    {
        target.drawEllipse(centerX, centerY, radiusX, radiusY, pen);
    }

    @Override
    public void drawEllipse(float centerX, float centerY, float radiusX, float radiusY, IBrush2D brush)
    {
        target.drawEllipse(centerX, centerY, radiusX, radiusY, brush);
    }

    @Override
    public void drawEllipse(float centerX, float centerY, float radiusX, float radiusY, IPen2D pen, IBrush2D brush)
    {
        target.drawEllipse(centerX, centerY, radiusX, radiusY, pen, brush);
    }

    @Override
    public void drawEllipses(float[] centerXYRadiusXRadiusYSets, int offset, int count, float radiusX, float radiusY, IPen2D pen)
    {
        target.drawEllipses(centerXYRadiusXRadiusYSets, offset, count, radiusX, radiusY, pen);
    }

    @Override
    public void drawEllipses(float[] centerXYRadiusXRadiusYSets, int offset, int count, float radiusX, float radiusY, IBrush2D brush)
    {
        target.drawEllipses(centerXYRadiusXRadiusYSets, offset, count, radiusX, radiusY, brush);
    }

    @Override
    public void drawEllipses(float[] centerXYRadiusXRadiusYSets, int offset, int count, float radiusX, float radiusY, IPen2D pen, IBrush2D brush)
    {
        target.drawEllipses(centerXYRadiusXRadiusYSets, offset, count, radiusX, radiusY, pen, brush);
    }

    @Override
    public void drawLine(float x1, float y1, float x2, float y2, IPen2D pen)
    {
        target.drawLine(x1, y1, x2, y2, pen);
    }

    @Override
    public void drawLines(float[] line1X1y1x2y2Line2X1y1x2y2, int offset, int count, IPen2D pen)
    {
        target.drawLines(line1X1y1x2y2Line2X1y1x2y2, offset, count, pen);
    }

    @Override
    public void drawLinesStrip(float[] x1y1x2y2x3y3, int offset, int count, IPen2D pen)
    {
        target.drawLinesStrip(x1y1x2y2x3y3, offset, count, pen);
    }

    @Override
    public void fillRect(float x, float y, float width, float height, IBrush2D brush)
    {
        target.fillRect(x, y, width, height, brush);
    }

    @Override
    public void fillRects(float[] x1y1x2y2Rect1X1y1x2y2Rect2, int offset, int count, IBrush2D brush)
    {
        target.fillRects(x1y1x2y2Rect1X1y1x2y2Rect2, offset, count, brush);
    }

    @Override
    public void drawRect(float x, float y, float width, float height, IPen2D pen)
    {
        target.drawRect(x, y, width, height, pen);
    }

    @Override
    public void drawRects(float[] x1y1x2y2Rect1X1y1x2y2Rect2, int offset, int count, IPen2D pen)
    {
        target.drawRects(x1y1x2y2Rect1X1y1x2y2Rect2, offset, count, pen);
    }

    @Override
    public void setClipRect(float x1, float y1, float x2, float y2)
    {
        // The clip is given in local coordinates and is removed along with the other state when
        // onEndDrawing restores.
        target.setClipRect(x1, y1, x2, y2);
    }

    /**
     * Saves before translating so that the single restore in onEndDrawing undoes both the
     * translation and the clip. For example, region (50, 20, 250, 120) gives a 200 by 100 viewport
     * with local (0, 0) at target (50, 20).
     */
    public void onBeginDrawing(IRenderContext2D renderContext, Rect region, boolean correctScaling)
    {
        target = renderContext;
        
        this.viewportWidth = region.width();
        this.viewportHeight = region.height();
        
        target.save();

        target.translate(region.left, region.top);
        
        // When the flag is true, drawing is clipped to local 0..200 by 0..100 in the example
        // above. When false, drawing can spill outside the region.
        if(correctScaling)
        {
            target.setClipRect(0, 0, viewportWidth, viewportHeight);
        }
    }

    public void onBeginDrawing(IRenderContext2D renderContext, boolean reverseXY)
    {
        target = renderContext;
        
        if (reverseXY)
        {
            // With the axes swapped, the local width is the target's height and the local height
            // is the target's width.
            final int viewportWidth = renderContext.getViewportHeight();
            this.viewportWidth = viewportWidth;
            
            final int viewportHeight = renderContext.getViewportWidth();
            this.viewportHeight = viewportHeight;

            target.save();

            // Swap X and Y axis of the original renderable surface
            target.translate(viewportHeight, 0);
            target.rotate(90);
            target.translate(0, viewportHeight);

            // Canvas transforms act on points in reverse call order, so the scale applies first.
            // With a target width of 300, local (10, 30) becomes (10, -30), then (10, 270), is
            // rotated to (-270, 10), and ends as (30, 10). Local (x, y) always lands at target (y,
            // x).
            target.scale(1, -1);
        }
        else
        {
            final int viewportWidth = renderContext.getViewportWidth();
            this.viewportWidth = viewportWidth;

            final int viewportHeight = renderContext.getViewportHeight();
            this.viewportHeight = viewportHeight;

            // Saves even without a transform so that both branches leave one level for
            // onEndDrawing to restore.
            target.save();
        }
    }

    public void onEndDrawing()
    {
        // Pops the level pushed by onBeginDrawing. Any save made through this wrapper must be
        // restored first, or this restore pops the wrong level.
        target.restore();
        
        // Unbinds the target, so the wrapper does not hold the caller's context once drawing has
        // ended.
        target = null;

        this.viewportWidth = 0;
        this.viewportHeight = 0;
    }

    @Override
    public IPathDrawingContext beginLine(IPen2D pen, float startX, float startY)
    {
        return target.beginLine(pen, startX, startY);
    }

    @Override
    public ITextDrawingContext beginTextDrawing(IFont font, int textAlignment)
    {
        return target.beginTextDrawing(font, textAlignment);
    }

    @Override
    public IPathDrawingContext beginTrianglesStrip(IBrush2D brush, float startX, float startY)
    {
        return target.beginTrianglesStrip(brush, startX, startY);
    }

    @Override
    public void drawTrianglesStrip(float[] x1Y1X2Y2X3Y3X4Y4, int offset, int count, IBrush2D brush)
    {
        target.drawTrianglesStrip(x1Y1X2Y2X3Y3X4Y4, offset, count, brush);
    }

    /**
     * Empty because the wrapper owns nothing; the target belongs to whoever passed it in.
     */
    @Override
    public void dispose()
    {
    }

    @Override
    public void save()
    {
        // Pushes onto the same target stack as onBeginDrawing's save, so every call here must be
        // paired with restore before onEndDrawing.
        target.save();
    }

    @Override
    public void restore()
    {
        target.restore();
    }

    @Override
    public void translate(float dx, float dy)
    {
        target.translate(dx, dy);
    }

    @Override
    public void scale(float sx, float sy)
    {
        target.scale(sx, sy);
    }

    @Override
    public void rotate(float degrees)
    {
        target.rotate(degrees);
    }

    @Override
    public void setTexturePixels(IPixelTexture2D texture, int[] pixelsArgb, int offset)
    {
        target.setTexturePixels(texture, pixelsArgb, offset);
    }

    @Override
    public void setTexturePixels(IPixelTexture2D texture, int posX, int posY, int width, int height, int[] pixelsArgb, int offset)
    {
        target.setTexturePixels(texture, posX, posY, width, height, pixelsArgb, offset);
    }
}
