// Stand-in for the ixvevio charting SDK (not served): told when the data range an axis shows changes.
package com.ixvevio.charting.visuals.axes;

public interface DataRangeChangeListener {
    void onDataRangeChanged(IAxisCore axis);
}
