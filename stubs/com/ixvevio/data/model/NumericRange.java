// Stand-in for the ixvevio charting SDK (not served): a range of numbers.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.IMath;

public abstract class NumericRange<T extends Number & Comparable<T>> extends RangeBase<T> {
    protected NumericRange(T min, T max, IMath<T> math) {
        super(min, max, math);
    }

    protected NumericRange(RangeBase<T> range, IMath<T> math) {
        super(range, math);
    }

    @Override
    public double getMinAsDouble() {
        return getMin().doubleValue();
    }

    @Override
    public double getMaxAsDouble() {
        return getMax().doubleValue();
    }

    /** Widens each end by a fraction of the width (of the value itself when the width is zero). */
    @Override
    public void growBy(double minFraction, double maxFraction) {
        double diff = getDiff().doubleValue();
        boolean zero = getIsZero();
        double min = getMinAsDouble() - minFraction * (zero ? getMinAsDouble() : diff);
        double max = getMaxAsDouble() + maxFraction * (zero ? getMaxAsDouble() : diff);
        setMinMaxDouble(Math.min(min, max), Math.max(min, max));
    }
}
