// Stand-in for the ixvevio charting SDK (not served): the minor and major tick spacing of an axis.
package com.ixvevio.charting.numerics.deltaCalculators;

public interface IAxisDelta<T extends Comparable<T>> {
    T getMinorDelta();

    T getMajorDelta();
}
