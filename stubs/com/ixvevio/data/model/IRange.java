// Stand-in for the ixvevio charting SDK (not served): a min..max range of one value type (numbers
// or dates), observable for changes. RangeBase (in the tree) is its implementation.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.IMath;

public interface IRange<T extends Comparable<T>> extends Cloneable {
    T getMin();

    T getMax();

    void setMin(T min);

    void setMax(T max);

    void setMinMax(T min, T max);

    void setMinMaxForced(T min, T max);

    void setMinMaxDouble(double min, double max);

    void setMinMaxDoubleForced(double min, double max);

    void setMinMaxWithLimit(double min, double max, IRange<T> limit);

    void set(IRange<T> range);

    double getMinAsDouble();

    double getMaxAsDouble();

    T getDiff();

    boolean getIsDefined();

    boolean getIsZero();

    boolean getIsMinMaxValid();

    boolean isValueWithinRange(T value);

    Class<T> getValueType();

    IMath<T> getMath();

    void growBy(double minFraction, double maxFraction);

    void union(IRange<T> range);

    void union(T min, T max);

    void clipTo(IRange<T> range);

    void clipTo(IRange<T> range, RangeClipMode mode);

    void addRangeChangeObserver(IRangeChangeObserver<T> observer);

    void removeRangeChangeObserver(IRangeChangeObserver<T> observer);

    IRange<T> clone() throws CloneNotSupportedException;
}
