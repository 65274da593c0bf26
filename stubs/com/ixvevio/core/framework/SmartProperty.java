// Stand-in for the ixvevio charting SDK (not served): a property with a weak value (a default or theme value)
// and a strong value (set by the app), where a strong value wins over later weak ones.
package com.ixvevio.core.framework;

import java.util.Objects;

public class SmartProperty<T> {
    private T value;
    private boolean hasStrongValue;

    public SmartProperty() {
    }

    public SmartProperty(T initial) {
        value = initial;
    }

    public T getValue() {
        return value;
    }

    /** Applied unless a strong value was set. */
    public boolean setWeakValue(T newValue) {
        return !hasStrongValue && apply(newValue);
    }

    public boolean setStrongValue(T newValue) {
        hasStrongValue = true;
        return apply(newValue);
    }

    private boolean apply(T newValue) {
        if (Objects.equals(value, newValue)) return false;
        T old = value;
        value = newValue;
        onValueChanged(old, newValue);
        return true;
    }

    protected void onValueChanged(T oldValue, T newValue) {
    }
}
