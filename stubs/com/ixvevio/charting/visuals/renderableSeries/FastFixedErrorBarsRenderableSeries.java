// Stand-in for the ixvevio charting SDK (not served): a vertical bar from the low to the high of each point.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public class FastFixedErrorBarsRenderableSeries extends HlRenderableSeriesBase {
    public FastFixedErrorBarsRenderableSeries() {
        super(new HlRenderPassData(), new PointMarkerHitProvider(), new NearestXyPointProvider());
    }

    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        HlRenderPassData d = (HlRenderPassData) renderPassData;
        if (getStrokeStyle() == null || !getStrokeStyle().isVisible()) return;
        IPen2D pen = assetManager.createPen(getStrokeStyle(), getOpacity());
        for (int i = 0; i < d.xCoords.size(); i++) {
            renderContext.drawLine(d.xCoords.get(i), d.highCoords.get(i), d.xCoords.get(i), d.lowCoords.get(i), pen);
        }
    }
}
