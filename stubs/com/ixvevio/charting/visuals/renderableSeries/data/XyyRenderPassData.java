// Stand-in for the ixvevio charting SDK (not served): render data of (x, y, y1) series.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class XyyRenderPassData extends XyRenderPassData {
    public final DoubleValues y1Values = new DoubleValues();
    public final FloatValues y1Coords = new FloatValues();
    
    @Override
    public void clear() {
        super.clear();
        y1Values.clear();
        y1Coords.clear();
    }
}
