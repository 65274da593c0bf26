// Stand-in for the ixvevio charting SDK (not served): render data of high/low series.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class HlRenderPassData extends XyRenderPassData {
    public final DoubleValues highValues = new DoubleValues();
    public final FloatValues highCoords = new FloatValues();
    public final DoubleValues lowValues = new DoubleValues();
    public final FloatValues lowCoords = new FloatValues();
    
    @Override
    public void clear() {
        super.clear();
        highValues.clear();
        highCoords.clear();
        lowValues.clear();
        lowCoords.clear();
    }
}
