// Stand-in for the ixvevio charting SDK (not served): draws the chart onto a render surface.
package com.ixvevio.drawing.common;

public interface IRenderSurfaceRenderer extends IDrawable {
    void onSurfaceAttached(IRenderSurface surface);

    void onSurfaceDetached(IRenderSurface surface);

    void onSurfaceSizeChanged(int width, int height, int oldWidth, int oldHeight);
}
