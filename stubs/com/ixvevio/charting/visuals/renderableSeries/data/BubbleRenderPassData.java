// Stand-in for the ixvevio charting SDK (not served): render data of bubble series.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class BubbleRenderPassData extends XyzRenderPassData {
    public boolean autoZRange;
    public float zScaleFactor = 1f;
}
