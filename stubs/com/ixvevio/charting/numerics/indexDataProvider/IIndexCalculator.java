// Stand-in for the ixvevio charting SDK (not served): maps data values to point indices and back (for index axes).
package com.ixvevio.charting.numerics.indexDataProvider;

public interface IIndexCalculator {
    double getIndex(double value);

    double getValue(double index);

    void getIndices(double[] values, float[] indices, int length);

    void getValues(double[] indices, double[] values, int length);
}
