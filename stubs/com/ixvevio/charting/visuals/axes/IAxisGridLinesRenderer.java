// Stand-in for the ixvevio charting SDK (not served): draws an axis' grid lines and bands across the chart.
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public interface IAxisGridLinesRenderer {
    void onLayout(IAssetManager2D assetManager, int width, int height);

    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderOperationLayers layers);

    void onRenderSurfaceChanged();
}
