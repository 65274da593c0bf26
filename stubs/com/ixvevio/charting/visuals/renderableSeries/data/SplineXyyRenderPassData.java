// Stand-in for the ixvevio charting SDK (not served): render data of spline (x, y, y1) series.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class SplineXyyRenderPassData extends XyyRenderPassData {
    public boolean isSplineEnabled;
}
