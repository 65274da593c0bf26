// Stand-in for the ixvevio charting SDK (not served): the values and pixel coordinates a series draws in one pass.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;

public interface ISeriesRenderPassData {
    IReadWriteLock getLock();

    boolean isValid();

    int pointsCount();

    void clear();

    ICoordinateCalculator getXCoordinateCalculator();

    ICoordinateCalculator getYCoordinateCalculator();

    void setCoordinateCalculators(ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator);
}
