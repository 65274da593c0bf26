// Stand-in for the ixvevio charting SDK (not served): the base of series with a high and a low value per point.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;

public abstract class HlRenderableSeriesBase extends BaseRenderableSeries {
    private double dataPointWidth = 0.8;

    protected HlRenderableSeriesBase(HlRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }

    public double getDataPointWidth() {
        return dataPointWidth;
    }

    public void setDataPointWidth(double dataPointWidth) {
        this.dataPointWidth = dataPointWidth;
        invalidateElement();
    }

    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries,
                                                ResamplingMode pointResamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        super.internalUpdateRenderPassData(renderPassData, dataSeries, pointResamplingMode, pointResamplerFactory);
        HlRenderPassData d = (HlRenderPassData) renderPassData;
        RenderPassDataHelper.fill(dataSeries.getXValues(), d.xValues, d.xCoords, d.getXCoordinateCalculator());
        if (dataSeries instanceof OhlcDataSeries) {
            OhlcDataSeries<?, ?> ohlc = (OhlcDataSeries<?, ?>) dataSeries;
            RenderPassDataHelper.fill(ohlc.getHighValues(), d.highValues, d.highCoords, d.getYCoordinateCalculator());
            RenderPassDataHelper.fill(ohlc.getLowValues(), d.lowValues, d.lowCoords, d.getYCoordinateCalculator());
            RenderPassDataHelper.fill(ohlc.getCloseValues(), d.yValues, d.yCoords, d.getYCoordinateCalculator());
        }
    }

    /** Half the width of a bar in pixels. */
    protected float halfBarWidth(HlRenderPassData d) {
        int n = d.xCoords.size();
        float spacing = n > 1 ? Math.abs(d.xCoords.get(1) - d.xCoords.get(0)) : 10f;
        return (float) (spacing * dataPointWidth / 2);
    }
}
