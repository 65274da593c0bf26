// Stand-in for the ixvevio charting SDK (not served): the major and minor tick values of an axis.
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.model.DoubleValues;

public final class AxisTicks {
    private final DoubleValues majorTicks = new DoubleValues();
    private final DoubleValues minorTicks = new DoubleValues();
    private boolean firstMajorTickEven = true;

    public DoubleValues getMajorTicks() {
        return majorTicks;
    }

    public DoubleValues getMinorTicks() {
        return minorTicks;
    }

    /** Whether the first major tick opens a band (bands alternate from tick to tick). */
    public boolean isFirstMajorTickEven() {
        return firstMajorTickEven;
    }

    public void setFirstMajorTickEven(boolean value) {
        firstMajorTickEven = value;
    }
}
