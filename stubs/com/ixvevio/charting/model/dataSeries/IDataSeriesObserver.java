// Stand-in for the ixvevio charting SDK (not served): told when a data series changes.
package com.ixvevio.charting.model.dataSeries;

public interface IDataSeriesObserver {
    void onDataSeriesChanged(IDataSeries<?, ?> dataSeries);
}
