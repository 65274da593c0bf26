// Stand-in for the ixvevio charting SDK (not served): an animation that grows the series from the pivot value.
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;

public class ScaleXyTransformation<T extends ISeriesRenderPassData> extends AnimatedTransformation<T> {
    public ScaleXyTransformation(Class<T> renderPassDataClass, double pivot) {
        super(renderPassDataClass, Kind.SCALE, pivot, 0f);
    }
}
