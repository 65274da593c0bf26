// Stand-in for the ixvevio charting SDK (not served): a line through the points.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public class FastLineRenderableSeries extends XyRenderableSeriesBase {
    public FastLineRenderableSeries() {
        super(new XyRenderPassData(), new PointMarkerHitProvider(), new NearestXyPointProvider());
    }

    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        XyRenderPassData d = (XyRenderPassData) renderPassData;
        if (getStrokeStyle() != null && getStrokeStyle().isVisible()) {
            ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);
            drawingManager.beginDraw(renderContext, d);
            drawingManager.iterateLines(DrawingContextFactory.getLinesStripContext(), assetManager.createPen(getStrokeStyle(), getOpacity()),
                    d.xCoords, d.yCoords, false, getDrawNaNAs() == LineDrawMode.ClosedLines);
            drawingManager.endDraw();
        }
        drawPointMarkers(renderContext, assetManager, d.xCoords, d.yCoords);
    }
}
