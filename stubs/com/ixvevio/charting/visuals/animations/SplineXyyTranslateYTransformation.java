// Stand-in for the ixvevio charting SDK (not served): an animation that slides the series in vertically.
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;

public class SplineXyyTranslateYTransformation<T extends ISeriesRenderPassData> extends AnimatedTransformation<T> {
    public SplineXyyTranslateYTransformation(Class<T> renderPassDataClass, float translateY) {
        super(renderPassDataClass, Kind.TRANSLATE_Y, 0d, translateY);
    }
}
