// Stand-in for the ixvevio charting SDK (not served): render data of stacked series.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class StackedSeriesRenderPassData extends XyRenderPassData {
    public final DoubleValues prevSeriesYValues = new DoubleValues();
}
