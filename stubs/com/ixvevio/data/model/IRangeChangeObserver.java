// Stand-in for the ixvevio charting SDK (not served): told when a range's ends change.
// changedProperty: 0 both ends, 1 max, 2 min.
package com.ixvevio.data.model;

public interface IRangeChangeObserver<T extends Comparable<T>> {
    void onRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int changedProperty);
}
