// Stand-in for the ixvevio charting SDK (not served): the items one change of an ObservableCollection removed and added.
package com.ixvevio.core.observable;

import java.util.List;

public final class CollectionChangedEventArgs<T> {
    private final List<T> oldItems;
    private final List<T> newItems;

    public CollectionChangedEventArgs(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    public List<T> getOldItems() {
        return oldItems;
    }

    public List<T> getNewItems() {
        return newItems;
    }
}
