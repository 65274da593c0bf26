// Stand-in for the ixvevio charting SDK (not served): turns an axis' ticks into pixel coordinates with its coordinate calculator.
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class TickCoordinatesProvider {
    private final TickCoordinates tickCoordinates = new TickCoordinates();
    private IAxisCore axis;

    public void attachTo(IAxisCore axis) {
        this.axis = axis;
    }

    public TickCoordinates getTickCoordinates() {
        if (axis != null) {
            AxisTicks ticks = axis.getTickProvider().getTicks();
            ICoordinateCalculator calculator = axis.getCurrentCoordinateCalculator();
            fill(tickCoordinates.getMajorTickCoordinates(), ticks.getMajorTicks(), calculator);
            fill(tickCoordinates.getMinorTickCoordinates(), ticks.getMinorTicks(), calculator);
        }
        return tickCoordinates;
    }

    private static void fill(FloatValues coordinates, DoubleValues values, ICoordinateCalculator calculator) {
        coordinates.setSize(values.size());
        calculator.getCoordinates(values.getItemsArray(), coordinates.getItemsArray(), values.size());
    }
}
