// Stand-in for the ixvevio charting SDK (not served): a SmartProperty of double.
package com.ixvevio.core.framework;

public class SmartPropertyDouble {
    private double value;
    private boolean hasStrongValue;

    public SmartPropertyDouble() {
        this(0d);
    }

    public SmartPropertyDouble(double initial) {
        value = initial;
    }

    public double getValue() {
        return value;
    }

    /** Applied unless a strong value was set. */
    public boolean setWeakValue(double newValue) {
        return !hasStrongValue && apply(newValue);
    }

    public boolean setStrongValue(double newValue) {
        hasStrongValue = true;
        return apply(newValue);
    }

    private boolean apply(double newValue) {
        if (value == newValue) return false;
        double old = value;
        value = newValue;
        onValueChanged(old, newValue);
        return true;
    }

    protected void onValueChanged(double oldValue, double newValue) {
    }
}
