// Stand-in for the ixvevio charting SDK (not served): render data of spline (x, y) series.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class SplineXyRenderPassData extends XyRenderPassData {
    public boolean isSplineEnabled;
}
