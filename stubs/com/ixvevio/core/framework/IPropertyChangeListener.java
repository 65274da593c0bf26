// Stand-in for the ixvevio charting SDK (not served): told when a property's value changes.
package com.ixvevio.core.framework;

public interface IPropertyChangeListener {
    void onPropertyChanged();
}
