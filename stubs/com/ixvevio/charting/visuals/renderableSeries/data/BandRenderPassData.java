// Stand-in for the ixvevio charting SDK (not served): render data of band series.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class BandRenderPassData extends XyyRenderPassData {
    public boolean isDigitalLine;
    public boolean closeGaps;
}
