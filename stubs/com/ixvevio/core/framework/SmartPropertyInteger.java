// Stand-in for the ixvevio charting SDK (not served): a SmartProperty of int.
package com.ixvevio.core.framework;

public class SmartPropertyInteger {
    private int value;
    private boolean hasStrongValue;

    public SmartPropertyInteger() {
        this(0);
    }

    public SmartPropertyInteger(int initial) {
        value = initial;
    }

    public int getValue() {
        return value;
    }

    /** Applied unless a strong value was set. */
    public boolean setWeakValue(int newValue) {
        return !hasStrongValue && apply(newValue);
    }

    public boolean setStrongValue(int newValue) {
        hasStrongValue = true;
        return apply(newValue);
    }

    private boolean apply(int newValue) {
        if (value == newValue) return false;
        int old = value;
        value = newValue;
        onValueChanged(old, newValue);
        return true;
    }

    protected void onValueChanged(int oldValue, int newValue) {
    }
}
