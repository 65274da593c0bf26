// Stand-in for the ixvevio charting SDK (not served): render data of (x, y, z) series.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class XyzRenderPassData extends XyRenderPassData {
    public final DoubleValues zValues = new DoubleValues();
    public final FloatValues zCoords = new FloatValues();
    
    @Override
    public void clear() {
        super.clear();
        zValues.clear();
        zCoords.clear();
    }
}
