// Stand-in for the ixvevio charting SDK (not served): a line with the area down to zeroLineY filled.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class FastMountainRenderableSeries extends XyRenderableSeriesBase {
    private BrushStyle areaStyle = new SolidBrushStyle(0x88FFFFFF);
    private double zeroLineY;
    private final FloatValues zeroCoords = new FloatValues();

    public FastMountainRenderableSeries() {
        super(new XyRenderPassData(), new PointMarkerHitProvider(), new NearestXyPointProvider());
    }

    public BrushStyle getAreaStyle() {
        return areaStyle;
    }

    public void setAreaStyle(BrushStyle areaStyle) {
        this.areaStyle = areaStyle;
        invalidateElement();
    }

    public double getZeroLineY() {
        return zeroLineY;
    }

    public void setZeroLineY(double zeroLineY) {
        this.zeroLineY = zeroLineY;
        invalidateElement();
    }

    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        XyRenderPassData d = (XyRenderPassData) renderPassData;
        ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);
        drawingManager.beginDraw(renderContext, d);
        if (areaStyle != null && areaStyle.isVisible()) {
            float zero = d.getYCoordinateCalculator().getCoordinate(zeroLineY);
            zeroCoords.setSize(d.xCoords.size());
            java.util.Arrays.fill(zeroCoords.getItemsArray(), 0, zeroCoords.size(), zero);
            drawingManager.iterateBandArea(DrawingContextFactory.getTrianglesStripContext(),
                    assetManager.createBrush(areaStyle, TextureMappingMode.PerScreen, getOpacity()), null,
                    d.xCoords, d.yCoords, zeroCoords, false, false, false);
        }
        if (getStrokeStyle() != null && getStrokeStyle().isVisible()) {
            drawingManager.iterateLines(DrawingContextFactory.getLinesStripContext(), assetManager.createPen(getStrokeStyle(), getOpacity()),
                    d.xCoords, d.yCoords, false, false);
        }
        drawingManager.endDraw();
    }
}
