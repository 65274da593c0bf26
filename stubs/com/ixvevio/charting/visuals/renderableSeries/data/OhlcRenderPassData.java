// Stand-in for the ixvevio charting SDK (not served): render data of open/high/low/close series.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class OhlcRenderPassData extends HlRenderPassData {
    public final DoubleValues openValues = new DoubleValues();
    public final FloatValues openCoords = new FloatValues();
    public final DoubleValues closeValues = new DoubleValues();
    public final FloatValues closeCoords = new FloatValues();
    public float columnWidth;
    
    @Override
    public void clear() {
        super.clear();
        openValues.clear();
        openCoords.clear();
        closeValues.clear();
        closeCoords.clear();
    }
}
