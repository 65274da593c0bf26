// Stand-in for the ixvevio charting SDK (not served): an animation that slides the series in horizontally.
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;

public class TranslateXTransformation<T extends ISeriesRenderPassData> extends AnimatedTransformation<T> {
    public TranslateXTransformation(Class<T> renderPassDataClass, float translateX) {
        super(renderPassDataClass, Kind.TRANSLATE_X, 0d, translateX);
    }
}
