// Stand-in for the ixvevio charting SDK (not served): the base of render contexts; the short overloads draw at full opacity.
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.DisposableBase;

public abstract class RenderContextBase extends DisposableBase implements IRenderContext2D {
    @Override
    public void drawSprite(ITexture2D texture, float x, float y) {
        drawSprite(texture, x, y, 1f);
    }

    @Override
    public void drawSprites(ITexture2D texture, float[] coordinates, int offset, int count) {
        drawSprites(texture, coordinates, offset, count, 1f);
    }

    @Override
    public void drawTexture(ITexture2D texture, float x1, float y1, float x2, float y2) {
        drawTexture(texture, x1, y1, x2, y2, 1f);
    }

    @Override
    public void drawTexture(ITexture2D texture, float[] coordinates, int offset, int count) {
        drawTexture(texture, coordinates, offset, count, 1f);
    }
}
