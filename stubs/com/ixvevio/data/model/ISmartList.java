// Stand-in for the ixvevio charting SDK (not served): a list that works out its own sortedness
// and spacing for lookups.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

public interface ISmartList<T extends Comparable<T>> extends ISciList<T> {
    int findIndex(double value, SearchMode searchMode);

    int findIndex(T value, SearchMode searchMode);

    boolean isDataEvenlySpaced();

    boolean isDataSortedAscending();
}
