// Stand-in for the ixvevio charting SDK (not served): arithmetic over one value type.
package com.ixvevio.data.numerics.math;

public interface IMath<T extends Comparable<T>> {
    int compare(T a, T b);

    T subtract(T a, T b);

    T fromDouble(double value);

    T getZeroValue();
}
