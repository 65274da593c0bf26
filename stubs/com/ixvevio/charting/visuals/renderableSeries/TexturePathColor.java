// Stand-in for the ixvevio charting SDK (not served): a texture drawn at each point.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IPathColor;

final class TexturePathColor implements IPathColor {
    final ICanvasTexture2D texture;

    TexturePathColor(ICanvasTexture2D texture) {
        this.texture = texture;
    }

    @Override
    public int getColorCode() {
        return 0;
    }
}
