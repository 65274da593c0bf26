// Stand-in for the ixvevio charting SDK (not served): an animation that slides the series in horizontally.
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;

public class SplineXyyTranslateXTransformation<T extends ISeriesRenderPassData> extends AnimatedTransformation<T> {
    public SplineXyyTranslateXTransformation(Class<T> renderPassDataClass, float translateX) {
        super(renderPassDataClass, Kind.TRANSLATE_X, 0d, translateX);
    }
}
