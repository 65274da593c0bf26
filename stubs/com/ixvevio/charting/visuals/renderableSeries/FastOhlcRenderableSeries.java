// Stand-in for the ixvevio charting SDK (not served): bars: a vertical line from low to high, a tick left at the open and right at the close.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public class FastOhlcRenderableSeries extends OhlcRenderableSeriesBase {
    public FastOhlcRenderableSeries() {
        super(new OhlcRenderPassData(), new PointMarkerHitProvider(), new NearestXyPointProvider());
    }

    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        OhlcRenderPassData d = (OhlcRenderPassData) renderPassData;
        float half = d.columnWidth / 2;
        for (int i = 0; i < d.xCoords.size(); i++) {
            boolean up = d.closeValues.get(i) >= d.openValues.get(i);
            IPen2D pen = assetManager.createPen(up ? getStrokeUpStyle() : getStrokeDownStyle(), getOpacity());
            float x = d.xCoords.get(i);
            renderContext.drawLine(x, d.highCoords.get(i), x, d.lowCoords.get(i), pen);
            renderContext.drawLine(x - half, d.openCoords.get(i), x, d.openCoords.get(i), pen);
            renderContext.drawLine(x, d.closeCoords.get(i), x + half, d.closeCoords.get(i), pen);
        }
    }
}
