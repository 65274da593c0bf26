// Stand-in for the ixvevio charting SDK (not served): an animation that reveals the series from left to right.
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;

public class SplineSweepXyTransformation<T extends ISeriesRenderPassData> extends AnimatedTransformation<T> {
    public SplineSweepXyTransformation(Class<T> renderPassDataClass) {
        this(renderPassDataClass, false);
    }

    public SplineSweepXyTransformation(Class<T> renderPassDataClass, boolean xOnly) {
        super(renderPassDataClass, Kind.SWEEP, 0d, 0f);
    }
}
