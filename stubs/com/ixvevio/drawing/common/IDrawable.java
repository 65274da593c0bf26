// Stand-in for the ixvevio charting SDK (not served): something drawn on a render context.
package com.ixvevio.drawing.common;

public interface IDrawable {
    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager);
}
