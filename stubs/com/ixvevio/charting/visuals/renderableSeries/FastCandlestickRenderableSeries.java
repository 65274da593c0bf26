// Stand-in for the ixvevio charting SDK (not served): candles: a wick from low to high and a body from open to close.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.SolidBrushStyle;

public class FastCandlestickRenderableSeries extends OhlcRenderableSeriesBase {
    private BrushStyle fillUpBrushStyle = new SolidBrushStyle(0xFF00AA00);
    private BrushStyle fillDownBrushStyle = new SolidBrushStyle(0xFFAA0000);

    public FastCandlestickRenderableSeries() {
        super(new OhlcRenderPassData(), new PointMarkerHitProvider(), new NearestXyPointProvider());
    }

    public BrushStyle getFillUpBrushStyle() {
        return fillUpBrushStyle;
    }

    public void setFillUpBrushStyle(BrushStyle style) {
        fillUpBrushStyle = style;
        invalidateElement();
    }

    public BrushStyle getFillDownBrushStyle() {
        return fillDownBrushStyle;
    }

    public void setFillDownBrushStyle(BrushStyle style) {
        fillDownBrushStyle = style;
        invalidateElement();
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
            float top = Math.min(d.openCoords.get(i), d.closeCoords.get(i));
            float bottom = Math.max(d.openCoords.get(i), d.closeCoords.get(i));
            renderContext.fillRect(x - half, top, x + half, bottom, assetManager.createBrush(up ? fillUpBrushStyle : fillDownBrushStyle));
        }
    }
}
