// Stand-in for the ixvevio charting SDK (not served): the base of series of (x, y) points.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IXyDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;

public abstract class XyRenderableSeriesBase extends BaseRenderableSeries {
    protected XyRenderableSeriesBase(XyRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }

    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries,
                                                ResamplingMode pointResamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        super.internalUpdateRenderPassData(renderPassData, dataSeries, pointResamplingMode, pointResamplerFactory);
        XyRenderPassData d = (XyRenderPassData) renderPassData;
        RenderPassDataHelper.fill(dataSeries.getXValues(), d.xValues, d.xCoords, d.getXCoordinateCalculator());
        if (dataSeries instanceof IXyDataSeries) {
            RenderPassDataHelper.fill(((IXyDataSeries<?, ?>) dataSeries).getYValues(), d.yValues, d.yCoords, d.getYCoordinateCalculator());
        }
    }
}
