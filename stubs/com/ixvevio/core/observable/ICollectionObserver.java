// Stand-in for the ixvevio charting SDK (not served): told when an ObservableCollection changes.
package com.ixvevio.core.observable;

public interface ICollectionObserver<T> {
    void onCollectionChanged(ObservableCollection<T> collection, CollectionChangedEventArgs<T> args);
}
