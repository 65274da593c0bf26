/*
 * Keeps a list of dates as millisecond timestamps in a primitive long array, converting with
 * Date.getTime on the way in and new Date on the way out. Public methods check arguments and
 * indices, then turn boxed input (collections, iterables, Date arrays or DateValues) into a
 * long[]. They pass that array to abstract storage operations that subclasses implement over items
 * and size. Min and max queries run SciListUtil on the raw longs through a LongRange, then copy
 * the result into the caller's range as Dates. The iterator guards against changes using version,
 * and removeAll and retainAll remove through it. Parcels carry size, array length and the longs,
 * in that order.
 */
package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DateValues;
import com.ixvevio.core.model.IValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IterableUtil;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

abstract class SciListBaseDate implements ISciListDate {
    /**
     * Change counter compared by the iterator; the iterator's remove increments it and takes the
     * new value as its own expected one.
     */
    protected transient int version;

    /**
     * Millisecond timestamps; the array length is the capacity, and only the first size entries
     * are elements.
     */
    protected long[] items;
    protected int size;

    /**
     * Set to Date.class by both constructors; it is given to IterableUtil.toArray as the element
     * type before the result is cast to Date[].
     */
    protected final Class itemsClass;

    /**
     * A negative capacity is rejected; size starts at zero.
     */
    protected SciListBaseDate(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }
        items = newArray3(capacity);
        itemsClass = Date.class;
    }

    protected long[] newArray3(int capacity) {
        return new long[capacity];
    }

    public boolean addAll(Collection collection) {
        long[] array = copyFromCollection(collection);
        return appendItems(array, array.length);
    }

    /**
     * Builds a new Date from the stored milliseconds on every call, so changing the returned Date
     * leaves the list unchanged.
     */
    public Date get(int index) {
        checkElementIndex(index);
        long item = getItem(index);
        return new Date(item);
    }

    public final long[] getItemsArray() {
        return this.getItemsArray(true);
    }

    /**
     * Returns the backing long array whatever copy is; its length is the capacity, not size.
     */
    public long[] getItemsArray(boolean copy) {
        return this.items;
    }

    @Override
    public void getMinMax(IRange range) {
        // SciListUtil works on longs, so the extremes are found in a working LongRange and turned
        // into Dates afterwards; for example, stored values 1000 and 5000 give Dates at those
        // milliseconds as min and max.
        RangeBase<Long> longRange = new LongRange();
        SciListUtil.instance().minMax(items, 0, size, longRange);
        range.setMinMax(new Date(longRange.getMin()), new Date(longRange.getMax()));
    }

    public Date getMaximum() {
        // Wraps the largest stored millisecond value, found over indices 0 to size-1, in a new
        // Date.
        return new Date(SciListUtil.instance().maximum(items, 0, size));
    }

    @Override
    public void getMinMax(int startIndex, int endIndex, IRange range) {
        // startIndex and endIndex are passed to SciListUtil with the backing array and are not
        // checked against size here.
        long[] array = getItemsArray();
        RangeBase<Long> longRange = new LongRange();
        SciListUtil.instance().minMax(array, startIndex, endIndex, longRange);
        range.setMinMax(new Date(longRange.getMin()), new Date(longRange.getMax()));
    }

    public Date getMinimum() {
        return new Date(SciListUtil.instance().minimum(items, 0, size));
    }

    public ListIterator listIterator() {
        throw new UnsupportedOperationException();
    }

    /**
     * Finds the first element with the same getTime value; a non-Date argument gives false, and
     * null is rejected by Guard.
     */
    public boolean remove(Object object) {
        Guard.notNull(object, "object");
        int index = indexOf(object);
        if (index != -1) {
            removeItems(index, 1);
            return true;
        }
        return false;
    }

    public void setRange(int startIndex, Iterable array) {
        Guard.notNull(array, "iterable");
        checkIndex(startIndex);

        Date[] values = (Date[]) IterableUtil.toArray(array, itemsClass);

        int count = values.length;

        // Each value must overwrite an existing element: with size 4 and startIndex 2, two Dates
        // fit but three fail on index 4; an empty array at startIndex 0 fails on index -1.
        checkElementIndex(startIndex + count - 1);

        setItems(startIndex, copyFromArray(values), count);
    }

    public boolean addAll(int startIndex, Collection collection) {
        checkIndex(startIndex);

        long[] array = copyFromCollection(collection);
        return insertItems(startIndex, array, array.length);
    }

    public boolean addRange(Iterable iterable) {
        Guard.notNull(iterable, "iterable");
        // Collections go through addAll, which sizes the copy from collection.size(); other
        // iterables are first collected into a Date[] by IterableUtil.
        if (iterable instanceof Collection) {
            return addAll((Collection) iterable);
        }
        long[] array = copyFromArray((Date[]) IterableUtil.toArray(iterable, itemsClass));
        return appendItems(array, array.length);
    }

    public void add(int index, Date object) {
        Guard.notNull(object, "object");
        checkIndex(index);
        // Only the millisecond value is stored, so later changes to the caller's Date do not reach
        // the list.
        insertItem(index, object.getTime());
    }

    public Date set(int index, Date object) {
        Guard.notNull(object, "object");
        checkElementIndex(index);
        // The replaced timestamp comes back from replaceItem and is returned as a new Date.
        long replaced = replaceItem(index, object.getTime());
        return new Date(replaced);
    }

    /**
     * Reuses the caller's array if it holds size elements, otherwise allocates one of the same
     * component type; each slot gets a fresh Date from get, and slots after size are left
     * untouched.
     */
    public Object[] toArray(Object[] a) {
        if (a.length < size) {
            a = (Object[]) Array.newInstance(a.getClass().getComponentType(), size);
        }
        for (int i = 0, count = size; i < count; i++) {
            a[i] = get(i);
        }
        return a;
    }

    public Object[] toArray() {
        Object[] result = new Object[size];
        for (int i = 0, count = size; i < count; i++) {
            result[i] = get(i);
        }
        return result;
    }

    public boolean add(Date d) {
        Guard.notNull(d, "object");
        return appendItem(d.getTime());
    }

    /**
     * Each element must be a Date, or a ClassCastException is thrown, and must be non-null; the
     * result length is collection.size().
     */
    private long[] copyFromCollection(Collection collection) {
        Guard.notNull(collection, "collection");
        long[] array = newArray3(collection.size());
        int i = 0;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            array[i] = ((Date) iterator.next()).getTime();
            i++;
        }
        return array;
    }

    /**
     * The index is checked before the null guard.
     */
    public boolean addRange(int index, Iterable values) {
        checkIndex(index);
        Guard.notNull(values, "iterable");
        if (values instanceof Collection) {
            return addAll(index, (Collection) values);
        }
        long[] array = copyFromArray((Date[]) IterableUtil.toArray(values, itemsClass));
        return insertItems(index, array, array.length);
    }

    public void setRange(int index, Date[] values) {
        Guard.notNull(values, "values");
        checkIndex(index);

        int count = values.length;
        checkElementIndex(index + count - 1);

        setItems(index, copyFromArray(values), count);
    }

    /**
     * Calls getTime on each entry, so a null entry throws NullPointerException.
     */
    private long[] copyFromArray(Date[] source) {
        Guard.notNull(source, "array");
        long[] array = new long[source.length];
        int i = 0;
        for (Date aSource : source) {
            array[i] = aSource.getTime();
            i++;
        }
        return array;
    }

    /**
     * Accepts only DateValues, whose items array and size go straight to setItems; the range must
     * stay within existing elements, as in the other setRange overloads.
     */
    public void setRange(int index, IValues values) {
        checkIndex(index);

        if (!(values instanceof DateValues)) {
            throw new IllegalArgumentException("Values should be of type DateValues");
        }
        DateValues dateValues = (DateValues) values;
        int count = dateValues.size();
        checkElementIndex(index + count - 1);
        setItems(index, dateValues.getItemsArray(), count);
    }

    public boolean addRange(Date[] iterable) {
        long[] array = copyFromArray(iterable);
        return appendItems(array, array.length);
    }

    public boolean addRange(int index, Date[] iterable) {
        checkIndex(index);
        long[] array = copyFromArray(iterable);
        return insertItems(index, array, array.length);
    }

    /**
     * Rejects any IValues other than DateValues; that object's array is appended with its size as
     * the count.
     */
    public boolean addRange(IValues iterable) {
        if (!(iterable instanceof DateValues)) {
            throw new IllegalArgumentException("Values should be of type DateValues");
        }
        DateValues dateValues = (DateValues) iterable;
        return appendItems(dateValues.getItemsArray(), dateValues.size());
    }

    public boolean addRange(int index, IValues iterable) {
        checkIndex(index);
        if (!(iterable instanceof DateValues)) {
            throw new IllegalArgumentException("Values should be of type DateValues");
        }
        DateValues dateValues = (DateValues) iterable;
        return insertItems(index, dateValues.getItemsArray(), dateValues.size());
    }

    private void checkIndex(int index) {
        // index == size passes, so this check serves insertion at the end; element positions use
        // checkElementIndex.
        if (index < 0 || index > size) {
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    /**
     * Allows 0 to size-1 only; with an empty list every index fails.
     */
    private void checkElementIndex(int index) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    /**
     * Storage hooks implemented by subclasses over items and size; the public methods call them
     * after their own checks, with values already turned into milliseconds.
     */
    protected abstract void removeItems(int startIndex, int count);

    protected abstract boolean insertItem(int index, long value);

    protected abstract boolean insertItems(int index, long[] data, int count);

    protected abstract boolean appendItem(long value);

    protected abstract boolean appendItems(long[] data, int count);

    protected abstract long replaceItem(int index, long value);

    protected abstract void setItems(int index, long[] data, int count);

    protected abstract long getItem(int index);

    public boolean contains(Object object) {
        return indexOf(object) != -1;
    }

    public boolean containsAll(Collection collection) {
        for (Object object : collection) {
            if (!contains(object)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The value is read before removal so that the removed Date can be returned.
     */
    public Date remove(int index) {
        checkElementIndex(index);
        long ret = getItem(index);
        removeItems(index, 1);
        return new Date(ret);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Gives the timestamp in milliseconds as a double, going straight to getItem without
     * checkElementIndex.
     */
    public final double getDoubleValue(int index) {
        return getItem(index);
    }

    public final Class getItemsClass() {
        return itemsClass;
    }

    /**
     * Works like getMinMax, but the extremes come from SciListUtil.minMaxPositive over the given
     * indices before conversion to Dates.
     */
    public void getMinMaxPositive(int startIndex, int endIndex, IRange range) {
        long[] array = getItemsArray();
        RangeBase<Long> longRange = new LongRange();
        SciListUtil.instance().minMaxPositive(array, startIndex, endIndex, longRange);
        range.setMinMax(new Date(longRange.getMin()), new Date(longRange.getMax()));
    }

    public int indexOf(Object object) {
        // Matches on getTime equality alone, so any Date with the same millisecond value counts as
        // equal; non-Date arguments return -1.
        if (object != null && object instanceof Date) {
            long o = ((Date) object).getTime();
            for (int i = 0, length = size; i < length; i++) {
                if (o == getItem(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Iterator iterator() {
        return new SciListIterator();
    }

    public int lastIndexOf(Object object) {
        if (object != null && object instanceof Date) {
            long o = ((Date) object).getTime();
            // Scans from size-1 downward so that the highest matching index is returned.
            for (int i = size - 1; i >= 0; i--) {
                if (o == getItem(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Removes through the iterator so version stays in step; membership uses collection.contains
     * on the Date objects made by get.
     */
    public boolean removeAll(Collection collection) {
        Guard.notNull(collection, "collection");
        boolean removed = false;
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * The second argument is a count: it must be 0 to size-startIndex, so with size 6 and
     * startIndex 4 at most 2 items are removed.
     */
    public void removeRange(int startIndex, int endIndex) {
        checkIndex(startIndex);
        if (endIndex < 0) {
            throw new IndexOutOfBoundsException("count");
        } else if (size - startIndex < endIndex) {
            throw new IndexOutOfBoundsException("count");
        }

        removeItems(startIndex, endIndex);
    }

    public boolean retainAll(Collection collection) {
        Guard.notNull(collection, "collection");
        boolean removed = false;
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            if (!collection.contains(iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Sets size directly, without checking or resizing items.
     */
    public void setSize(int value) {
        this.size = value;
    }

    public int size() {
        return size;
    }

    public ListIterator listIterator(int index) {
        throw new UnsupportedOperationException();
    }

    public List subList(int start, int end) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes size, then the array length, then all stored longs including unused capacity; the
     * Parcel constructor reads them back in the same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(size);
        parcel.writeInt(items.length);
        parcel.writeLongArray(items);
    }

    /**
     * Allocates an array of the written length so that readLongArray can fill it, restoring
     * capacity as well as size.
     */
    SciListBaseDate(Parcel parcel) {
        size = parcel.readInt();
        int len = parcel.readInt();
        items = newArray3(len);
        parcel.readLongArray(items);
        itemsClass = Date.class;
    }

    /**
     * Visits positions 0 to size-1 by counting remaining down; lastIndex holds the position last
     * returned, or -1 before the first next and after a removal.
     */
    private class SciListIterator implements Iterator<Date> {
        private int expectedVersion;
        private int remaining;
        private int lastIndex;

        public SciListIterator() {
            super();
            expectedVersion = version;
            remaining = size;
            lastIndex = -1;
        }

        public boolean hasNext() {
            return remaining != 0;
        }

        public Date next() {
            if (version != expectedVersion) {
                throw new ConcurrentModificationException();
            }
            if (remaining == 0) {
                throw new NoSuchElementException();
            }
            // The position is size minus remaining, which stays correct after a removal that
            // shrinks size: with size 3, after returning and removing index 0, size is 2 and
            // remaining is 2, so the next call returns index 0 again.
            lastIndex = size - (remaining--);
            return get(lastIndex);
        }

        public void remove() {
            if (version != expectedVersion) {
                throw new ConcurrentModificationException();
            }
            if (lastIndex < 0) {
                throw new IllegalStateException();
            }
            SciListBaseDate.this.remove(lastIndex);
            lastIndex = -1;
            // Incrementing version and adopting it keeps this iterator valid, while any other open
            // iterator fails on its next call.
            expectedVersion = ++version;
        }
    }
}
