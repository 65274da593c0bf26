// Stand-in for the ixvevio charting SDK (not served): draws a texture path colour as a sprite at each x, y pair.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.IRenderContext2D;

final class TextureDrawingContext implements IDrawingContext {
    private final float opacity;

    TextureDrawingContext(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public void draw(IRenderContext2D renderContext, IPathColor color, float[] coordinates, int offset, int count) {
        if (color instanceof TexturePathColor) {
            renderContext.drawSprites(((TexturePathColor) color).texture, coordinates, offset, count, opacity);
        }
    }
}
