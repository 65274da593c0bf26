// Stand-in for the ixvevio charting SDK (not served): the base of series of (x, y, z) points.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;

public abstract class XyzRenderableSeriesBase extends XyRenderableSeriesBase {
    protected XyzRenderableSeriesBase(XyzRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }
}
