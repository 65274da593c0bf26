// Stand-in for the ixvevio charting SDK (not served): a data series of (x, y) points.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

public interface IXyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IDataSeries<TX, TY> {
    ISciList<TY> getYValues();
}
