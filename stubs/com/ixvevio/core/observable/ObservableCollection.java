// Stand-in for the ixvevio charting SDK (not served): a list that tells its observers about each item added, removed or replaced.
package com.ixvevio.core.observable;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableCollection<T> extends AbstractList<T> {
    // the app changes a surface's items inside UpdateSuspender.using from background threads (a deal placed from a view
    // model's intent reloads the chart) while the surface walks them on the main thread: a walk sees a snapshot
    private final List<T> items = new CopyOnWriteArrayList<>();
    private final List<ICollectionObserver<T>> observers = new CopyOnWriteArrayList<>();

    public ObservableCollection() {
    }

    public ObservableCollection(List<T> items) {
        this.items.addAll(items);
    }

    public void addObserver(ICollectionObserver<T> observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(ICollectionObserver<T> observer) {
        observers.remove(observer);
    }

    private void notifyChanged(List<T> oldItems, List<T> newItems) {
        CollectionChangedEventArgs<T> args = new CollectionChangedEventArgs<>(oldItems, newItems);
        for (ICollectionObserver<T> observer : observers) observer.onCollectionChanged(this, args);
    }

    @Override
    public Iterator<T> iterator() {
        Iterator<T> snapshot = items.iterator();
        return new Iterator<T>() {
            private T last;
            @Override public boolean hasNext() { return snapshot.hasNext(); }
            @Override public T next() { return last = snapshot.next(); }
            @Override public void remove() { ObservableCollection.this.remove(indexOf(last)); }
        };
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, T item) {
        items.add(index, item);
        modCount++;
        notifyChanged(Collections.<T>emptyList(), Collections.singletonList(item));
    }

    @Override
    public T remove(int index) {
        T removed = items.remove(index);
        modCount++;
        notifyChanged(Collections.singletonList(removed), Collections.<T>emptyList());
        return removed;
    }

    @Override
    public T set(int index, T item) {
        T old = items.set(index, item);
        notifyChanged(Collections.singletonList(old), Collections.singletonList(item));
        return old;
    }
}
