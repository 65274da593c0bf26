// Stand-in for the ixvevio charting SDK (not served): a series of points with x values of type TX and y values of type TY.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.ISciList;

public interface IDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> {
    ISciList<TX> getXValues();

    int getCount();

    boolean getHasValues();

    void clear();

    void removeAt(int index);

    IReadWriteLock getLock();

    /** The extent of the x values as doubles; null when empty. */
    DoubleRange getXRange();

    /** The extent of the y values of the points with x in the range; null when there are none. */
    DoubleRange getWindowedYRange(double xMin, double xMax);

    boolean isSortedAscending();

    void addObserver(IDataSeriesObserver observer);

    void removeObserver(IDataSeriesObserver observer);
}
