// Stand-in for the ixvevio charting SDK (not served): minor and major tick spacing.
package com.ixvevio.charting.numerics.deltaCalculators;

public class AxisDelta<T extends Comparable<T>> implements IAxisDelta<T> {
    private T minorDelta;
    private T majorDelta;

    public AxisDelta(T minorDelta, T majorDelta) {
        this.minorDelta = minorDelta;
        this.majorDelta = majorDelta;
    }

    @Override
    public T getMinorDelta() {
        return minorDelta;
    }

    @Override
    public T getMajorDelta() {
        return majorDelta;
    }

    public void setMinorMajorDelta(T minorDelta, T majorDelta) {
        this.minorDelta = minorDelta;
        this.majorDelta = majorDelta;
    }
}
