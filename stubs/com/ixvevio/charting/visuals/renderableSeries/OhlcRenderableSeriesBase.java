// Stand-in for the ixvevio charting SDK (not served): the base of open/high/low/close series: rising bars use the up styles, falling the down.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public abstract class OhlcRenderableSeriesBase extends HlRenderableSeriesBase {
    private PenStyle strokeUpStyle = new SolidPenStyle(0xFF00AA00, true, 1f, null);
    private PenStyle strokeDownStyle = new SolidPenStyle(0xFFAA0000, true, 1f, null);

    protected OhlcRenderableSeriesBase(OhlcRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }

    public PenStyle getStrokeUpStyle() {
        return strokeUpStyle;
    }

    public void setStrokeUpStyle(PenStyle style) {
        strokeUpStyle = style;
        invalidateElement();
    }

    public PenStyle getStrokeDownStyle() {
        return strokeDownStyle;
    }

    public void setStrokeDownStyle(PenStyle style) {
        strokeDownStyle = style;
        invalidateElement();
    }

    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries,
                                                ResamplingMode pointResamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        super.internalUpdateRenderPassData(renderPassData, dataSeries, pointResamplingMode, pointResamplerFactory);
        OhlcRenderPassData d = (OhlcRenderPassData) renderPassData;
        if (dataSeries instanceof OhlcDataSeries) {
            OhlcDataSeries<?, ?> ohlc = (OhlcDataSeries<?, ?>) dataSeries;
            RenderPassDataHelper.fill(ohlc.getOpenValues(), d.openValues, d.openCoords, d.getYCoordinateCalculator());
            RenderPassDataHelper.fill(ohlc.getCloseValues(), d.closeValues, d.closeCoords, d.getYCoordinateCalculator());
        }
        d.columnWidth = 2 * halfBarWidth(d);
    }
}
