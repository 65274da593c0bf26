// Stand-in for the ixvevio charting SDK (not served): a SmartProperty of boolean.
package com.ixvevio.core.framework;

public class SmartPropertyBoolean {
    private boolean value;
    private boolean hasStrongValue;

    public SmartPropertyBoolean() {
        this(false);
    }

    public SmartPropertyBoolean(boolean initial) {
        value = initial;
    }

    public boolean getValue() {
        return value;
    }

    /** Applied unless a strong value was set. */
    public boolean setWeakValue(boolean newValue) {
        return !hasStrongValue && apply(newValue);
    }

    public boolean setStrongValue(boolean newValue) {
        hasStrongValue = true;
        return apply(newValue);
    }

    private boolean apply(boolean newValue) {
        if (value == newValue) return false;
        boolean old = value;
        value = newValue;
        onValueChanged(old, newValue);
        return true;
    }

    protected void onValueChanged(boolean oldValue, boolean newValue) {
    }
}
