// Stand-in for the ixvevio charting SDK (not served): the base of series of (x, y, y1) points.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.XyyDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;

public abstract class XyyRenderableSeriesBase extends BaseRenderableSeries {
    protected XyyRenderableSeriesBase(XyyRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }

    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries,
                                                ResamplingMode pointResamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        super.internalUpdateRenderPassData(renderPassData, dataSeries, pointResamplingMode, pointResamplerFactory);
        XyyRenderPassData d = (XyyRenderPassData) renderPassData;
        RenderPassDataHelper.fill(dataSeries.getXValues(), d.xValues, d.xCoords, d.getXCoordinateCalculator());
        if (dataSeries instanceof XyyDataSeries) {
            XyyDataSeries<?, ?> xyy = (XyyDataSeries<?, ?>) dataSeries;
            RenderPassDataHelper.fill(xyy.getYValues(), d.yValues, d.yCoords, d.getYCoordinateCalculator());
            RenderPassDataHelper.fill(xyy.getY1Values(), d.y1Values, d.y1Coords, d.getYCoordinateCalculator());
        }
    }
}
