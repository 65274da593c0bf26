// Stand-in for the ixvevio charting SDK (not served): draws a point marker (as an ellipse of its size) at each x, y pair.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.IRenderContext2D;

final class PointMarkerDrawingContext implements IDrawingContext {
    private final IAssetManager2D assetManager;
    private final IPointMarker pointMarker;
    private final float opacity;

    PointMarkerDrawingContext(IAssetManager2D assetManager, IPointMarker pointMarker, float opacity) {
        this.assetManager = assetManager;
        this.pointMarker = pointMarker;
        this.opacity = opacity;
    }

    @Override
    public void draw(IRenderContext2D renderContext, IPathColor color, float[] coordinates, int offset, int count) {
        renderContext.drawEllipses(coordinates, offset, count, pointMarker.getWidth(), pointMarker.getHeight(),
                assetManager.createPen(pointMarker.getStrokeStyle(), opacity), assetManager.createBrush(pointMarker.getFillStyle()));
    }
}
