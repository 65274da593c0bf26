// Stand-in for the ixvevio charting SDK (not served): a column from zero to each point, dataPointWidth (a fraction of the point spacing) wide.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.SolidBrushStyle;

public class FastColumnRenderableSeries extends XyRenderableSeriesBase {
    private double dataPointWidth = 0.4;
    private BrushStyle fillBrushStyle = new SolidBrushStyle(0xFFFFFFFF);

    public FastColumnRenderableSeries() {
        super(new XyRenderPassData(), new PointMarkerHitProvider(), new NearestXyPointProvider());
    }

    public double getDataPointWidth() {
        return dataPointWidth;
    }

    public void setDataPointWidth(double dataPointWidth) {
        this.dataPointWidth = dataPointWidth;
        invalidateElement();
    }

    public BrushStyle getFillBrushStyle() {
        return fillBrushStyle;
    }

    public void setFillBrushStyle(BrushStyle fillBrushStyle) {
        this.fillBrushStyle = fillBrushStyle;
        invalidateElement();
    }

    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        XyRenderPassData d = (XyRenderPassData) renderPassData;
        int n = d.xCoords.size();
        if (n == 0) return;
        float spacing = n > 1 ? Math.abs(d.xCoords.get(1) - d.xCoords.get(0)) : 10f;
        float half = (float) (spacing * dataPointWidth / 2);
        float zero = d.getYCoordinateCalculator().getCoordinate(0d);
        IntegerValues colors = getPaletteProvider() instanceof IFillPaletteProvider ? ((IFillPaletteProvider) getPaletteProvider()).getFillColors() : null;
        for (int i = 0; i < n; i++) {
            float x = d.xCoords.get(i);
            BrushStyle style = colors != null && i < colors.size() ? new SolidBrushStyle(colors.get(i)) : fillBrushStyle;
            renderContext.fillRect(x - half, Math.min(zero, d.yCoords.get(i)), x + half, Math.max(zero, d.yCoords.get(i)), assetManager.createBrush(style));
        }
    }
}
