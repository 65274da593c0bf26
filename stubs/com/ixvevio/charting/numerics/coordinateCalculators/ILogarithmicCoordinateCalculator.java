// Stand-in for the ixvevio charting SDK (not served): a coordinate calculator of a logarithmic axis.
package com.ixvevio.charting.numerics.coordinateCalculators;

public interface ILogarithmicCoordinateCalculator extends ICoordinateCalculator {
    double getLogarithmicBase();

    double toExponent(double value);

    double fromExponent(double power);
}
