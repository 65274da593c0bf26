// Stand-in for the ixvevio charting SDK (not served): an animation that grows the series from zero (the period and amplitude of the wave are not rendered).
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;

public class WaveXyTransformation<T extends ISeriesRenderPassData> extends AnimatedTransformation<T> {
    public WaveXyTransformation(Class<T> renderPassDataClass, double period, float amplitude) {
        super(renderPassDataClass, Kind.SCALE, 0d, 0f);
    }
}
