// Stand-in for the ixvevio charting SDK (not served): render data with x values and coordinates.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class XSeriesRenderPassData implements ISeriesRenderPassData {
    public final DoubleValues xValues = new DoubleValues();
    public final FloatValues xCoords = new FloatValues();
    public final IntegerValues indices = new IntegerValues();
    private final IReadWriteLock lock = new ReadWriteLock();
    private ICoordinateCalculator xCoordinateCalculator;
    private ICoordinateCalculator yCoordinateCalculator;

    @Override
    public IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public boolean isValid() {
        return xCoordinateCalculator != null && yCoordinateCalculator != null;
    }

    @Override
    public int pointsCount() {
        return xValues.size();
    }

    @Override
    public void clear() {
        xValues.clear();
        xCoords.clear();
        indices.clear();
    }

    @Override
    public ICoordinateCalculator getXCoordinateCalculator() {
        return xCoordinateCalculator;
    }

    @Override
    public ICoordinateCalculator getYCoordinateCalculator() {
        return yCoordinateCalculator;
    }

    @Override
    public void setCoordinateCalculators(ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator) {
        xCoordinateCalculator = xCalculator;
        yCoordinateCalculator = yCalculator;
    }
}
