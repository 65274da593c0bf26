// Stand-in for the ixvevio charting SDK (not served): converts between data values and pixel coordinates along one axis.
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.data.model.IRange;

public interface ICoordinateCalculator {
    float getCoordinate(double value);

    double getDataValue(float coordinate);

    void getCoordinates(double[] values, float[] coordinates, int length);

    void getDataValues(float[] coordinates, double[] values, int length);

    int getCoordinatesOffset();

    double getMinAsDouble();

    double getMaxAsDouble();

    int getViewportDimension();

    boolean hasFlippedCoordinates();

    boolean isHorizontalAxisCalculator();

    boolean isXAxisCalculator();

    boolean isCategoryAxisCalculator();

    boolean isLogarithmicAxisCalculator();

    /** Moves the range by the data distance of a pixel offset. */
    void translateBy(IRange range, float coordinateTranslation);
}
