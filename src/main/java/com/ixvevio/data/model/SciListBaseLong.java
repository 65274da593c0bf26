/*
 * Keeps a list of long values in a primitive array and exposes it as a list of boxed Longs, with
 * range insert and replace, min/max queries and Parcel support. Public methods check nulls and
 * positions, convert the input into a long[], and then call abstract hooks that subclasses supply
 * for appending, inserting, removing, replacing and reading. Insert positions may be 0 to size,
 * and element positions 0 to size - 1. Min/max work is delegated to SciListUtil over the backing
 * array, and the inner iterator compares modCount to notice changes made outside it.
 */
package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.IValues;
import com.ixvevio.core.model.LongValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IterableUtil;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

abstract class SciListBaseLong implements ISciListLong {
    /**
     * Snapshotted by each iterator at creation and compared on every next and remove. It is
     * transient, and writeToParcel does not store it.
     */
    protected transient int modCount;

    /**
     * Backing array whose length is the capacity. Element reads such as get, indexOf and toArray
     * use only slots 0 through size - 1, while writeToParcel stores every slot.
     */
    protected long[] items;
    /**
     * Always Long.class; it is passed to IterableUtil.toArray to build typed arrays and is
     * returned from getItemsClass.
     */
    protected final Class itemsClass;
    /**
     * Logical element count; setSize can change it without touching items.
     */
    protected int size;

    /**
     * Negative capacities are rejected, but zero gives an empty backing array.
     */
    protected SciListBaseLong(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }

        items = createItemsArray(capacity);
        itemsClass = Long.class;
    }

    /**
     * Allocation hook shared by both constructors and toLongArray(Collection), so a subclass
     * override affects all of them.
     */
    protected long[] createItemsArray(int capacity) {
        return new long[capacity];
    }

    @Override
    public boolean add(Long object) {
        // The null check happens before unboxing for appendItem.
        Guard.notNull(object, "object");

        return appendItem(object);
    }

    @Override
    public boolean addAll(Collection collection) {
        // Converting the whole collection first means a bad element fails before anything is
        // appended.
        final long[] items = toLongArray(collection);
        return appendItems(items, items.length);
    }

    @Override
    public Long get(int index) {
        // checkItemIndex accepts 0 through size - 1, the positions of existing items.
        checkItemIndex(index);
        return getItem(index);
    }

    @Override
    public final long[] getItemsArray() {
        // Delegates with true; being final, its result changes only through an override of
        // getItemsArray(boolean).
        return getItemsArray(true);
    }

    @Override
    public void getMinMax(IRange range) {
        final SciListUtil util = SciListUtil.instance();
        // Covers only positions 0 to size and fills the caller's range object.
        util.minMax(items, 0, size, range);
    }

    @Override
    public ListIterator listIterator(int location) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] toArray() {
        final int size = this.size;
        final Object[] result = new Object[size];
        for (int index = 0; index < size; index++) {
            // Each element goes through get, so it is bounds-checked and boxed individually.
            result[index] = get(index);
        }
        return result;
    }

    @Override
    public Long set(int index, Long object) {
        Guard.notNull(object, "object");
        // The index must name an existing element, so set cannot grow the list; add(int, Long) at
        // index == size appends instead.
        checkItemIndex(index);
        // The long returned by setItem is boxed as the result.
        return setItem(index, object);
    }

    @Override
    public long[] getItemsArray(boolean getDirectReference) {
        // Either flag value yields the backing array itself, so writes through it change the list,
        // and its length is the capacity rather than size.
        return items;
    }

    @Override
    public Long getMaximum() {
        final SciListUtil util = SciListUtil.instance();
        // Searches positions 0 to size only; the result for an empty list depends on SciListUtil.
        return util.maximum(items, 0, size);
    }

    @Override
    public void getMinMax(int startIndex, int endIndex, IRange out) {
        // The caller's bounds go to SciListUtil unchanged and can reach slots past size.
        final long[] data = getItemsArray();
        final SciListUtil util = SciListUtil.instance();
        util.minMax(data, startIndex, endIndex, out);
    }

    @Override
    public Long getMinimum() {
        final SciListUtil util = SciListUtil.instance();
        return util.minimum(items, 0, size);
    }

    @Override
    public ListIterator listIterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object object) {
        // Null is rejected, but other non-Long values, such as an Integer, make indexOf return -1,
        // so nothing is removed and false is returned.
        Guard.notNull(object, "object");

        // Only the first match is removed.
        final int index = indexOf(object);
        if (index != -1) {
            removeItems(index, 1);
            return true;
        }

        return false;
    }

    @Override
    public void setRange(int index, Iterable iterable) {
        Guard.notNull(iterable, "iterable");

        // Start may equal size, but the last-position check below still requires the whole range
        // to fit inside the list.
        checkIndex(index);
        // The iterable is fully materialised before writing, so replaceItems receives the final
        // length.
        final Long[] items = (Long[]) IterableUtil.toArray(iterable, itemsClass);
        final int itemsLength = items.length;
        // The last written position must also lie within the list. For an empty iterable this tests
        // index - 1, so index 0 throws.
        checkItemIndex(index + itemsLength - 1);
        replaceItems(index, toLongArray(items), itemsLength);
    }

    @Override
    public void add(int index, Long object) {
        Guard.notNull(object, "object");
        // An index equal to size appends at the end.
        checkIndex(index);

        insertItem(index, object);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        // The index is checked before conversion, so a bad index throws even for an empty
        // collection.
        checkIndex(index);
        final long[] items = toLongArray(collection);
        return insertItems(index, items, items.length);
    }

    @Override
    public boolean addRange(Iterable iterable) {
        Guard.notNull(iterable, "iterable");

        // Collections go through addAll, which casts each element to Long; other iterables are
        // first turned into a typed array by IterableUtil.toArray.
        if (iterable instanceof Collection) {
            return addAll((Collection)iterable);
        } else {
            final Long[] items = (Long[]) IterableUtil.toArray(iterable, itemsClass);
            final long[] longItems = toLongArray(items);
            return appendItems(longItems, longItems.length);
        }
    }

    @Override
    public Object[] toArray(Object[] array) {
        // When the given array is too short, a new one of the same component type with exactly
        // size slots is created. Otherwise the given array is filled in place, and its slots after
        // size keep their old values.
        if (array.length < size)  {
            final Class componentType = array.getClass().getComponentType();
            array = (Object[])Array.newInstance(componentType, size);
        }

        final int size = this.size;
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }

        return array;
    }

    //Parcelable
    SciListBaseLong(Parcel in) {
        // Reads in the order writeToParcel writes: size, then the array length, then the array.
        size = in.readInt();

        int itemsSize = in.readInt();
        // readLongArray fills a preallocated array, so it is allocated with the stored length;
        // Android's Parcel throws if the lengths differ.
        items = createItemsArray(itemsSize);
        in.readLongArray(items);

        itemsClass = Long.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private long[] toLongArray(Collection collection) {
        Guard.notNull(collection, "collection");
        // Sized from collection.size() before iterating, so the collection must stay unchanged
        // during the copy.
        final long[] longItems = createItemsArray(collection.size());
        final Iterator iterator = collection.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // An element that is not a Long throws ClassCastException, and a null element throws
            // NullPointerException on unboxing.
            longItems[index] = (Long)iterator.next();
            index++;
        }
        return longItems;
    }

    @Override
    public boolean addRange(int index, Iterable iterable) {
        // Here the index is checked before the null check on iterable, the reverse of the
        // appending overload.
        checkIndex(index);
        Guard.notNull(iterable, "iterable");

        if (iterable instanceof Collection) {
            return addAll(index, (Collection)iterable);
        } else {
            final Long[] items = (Long[]) IterableUtil.toArray(iterable, itemsClass);
            final long[] longItems = toLongArray(items);
            return insertItems(index, longItems, longItems.length);
        }
    }

    @Override
    public void setRange(int index, Long[] array) {
        Guard.notNull(array, "values");
        checkIndex(index);
        final int itemsLength = array.length;
        // Example: with size 5 and index 3, two values check 4 and pass, but three values check 5
        // and throw, since setRange only overwrites.
        checkItemIndex(index + itemsLength - 1);
        replaceItems(index, toLongArray(array), itemsLength);
    }

    private long[] toLongArray(Long[] array) {
        Guard.notNull(array, "array");

        final long[] longArray = new long[array.length];

        int index = 0;
        for (Long item : array) {
            // A null entry throws NullPointerException on unboxing, before the list is changed.
            longArray[index++] = item;
        }

        return longArray;
    }

    @Override
    public void setRange(int index, IValues values) {

        // The index is checked before the type test, and null is not a LongValues, so null values
        // gets the IllegalArgumentException.
        checkIndex(index);

        if (!(values instanceof LongValues)) {
            throw new IllegalArgumentException("Values should be of type LongValues");
        }

        final LongValues longValues = (LongValues) values;
        final int valuesLen = longValues.size();
        checkItemIndex(index + valuesLen - 1);
        // The source's backing array is handed straight to replaceItems, with valuesLen bounding
        // how much is read.
        replaceItems(index, longValues.getItemsArray(), valuesLen);
    }

    @Override
    public boolean addRange(Long[] items) {
        final long[] longItems = toLongArray(items);
        return appendItems(longItems, longItems.length);
    }

    @Override
    public boolean addRange(int index, Long[] items) {
        checkIndex(index);
        final long[] longItems = toLongArray(items);
        return insertItems(index, longItems, longItems.length);
    }

    @Override
    public boolean addRange(IValues values) {
        if (!(values instanceof LongValues)) {
            throw new IllegalArgumentException("Values should be of type LongValues");
        }

        final LongValues longValues = (LongValues) values;
        // Passes the source's backing array without copying; size() marks how many leading entries
        // are appended.
        return appendItems(longValues.getItemsArray(), longValues.size());
    }

    @Override
    public boolean addRange(int index, IValues values) {
        checkIndex(index);

        if (!(values instanceof LongValues)) {
            throw new IllegalArgumentException("Values should be of type LongValues");
        }

        final LongValues longValues = (LongValues) values;
        return insertItems(index, longValues.getItemsArray(), longValues.size());
    }

    private void checkIndex(int index) {
        // Insert positions are 0 through size inclusive; size means append.
        if ((index < 0) || (index > size)) {
            throw new ArrayIndexOutOfBoundsException(
                    "SciList: index is out of bounds - " + Integer.toString(index)
            );
        }
    }

    private void checkItemIndex(int index) {
        // Element positions are 0 through size - 1, so every index fails on an empty list.
        if ((index < 0) || (index >= size)) {
            throw new ArrayIndexOutOfBoundsException(
                    "SciList: index is out of bounds - " + Integer.toString(index)
            );
        }
    }

    /**
     * Subclass storage hooks. This class range-checks every index before passing it and unboxes
     * values first, so implementations work only with raw longs at valid positions.
     */
    protected abstract boolean appendItem(long item);
    protected abstract boolean insertItem(int index, long value);
    protected abstract boolean insertItems(int index, long[] values, int valuesLength);
    protected abstract boolean appendItems(long[] values, int valuesLength);
    protected abstract void    removeItems(int index, int count);
    protected abstract void    replaceItems(int index, long[] newItems, int newItemsLength);
    protected abstract long    setItem(int index, long value);

    @Override
    public boolean contains(Object object) {
        // A linear scan from the front through indexOf, so its cost grows with size.
        return indexOf(object) != -1;
    }

    @Override
    public boolean containsAll(Collection collection) {
        // An empty collection yields true.
        for (Object object : collection) {
            if (!contains(object))
                return false;
        }

        return true;
    }

    /**
     * Reads a slot without checks. Callers here validate the index first, except getDoubleValue,
     * which passes it through as given.
     */
    protected abstract long getItem(int index);

    @Override
    public Long remove(int index) {
        checkItemIndex(index);
        // The value is captured before removeItems runs, since afterwards the slot may hold
        // another element.
        final long old = getItem(index);
        removeItems(index, 1);
        return old;
    }

    @Override
    public final double getDoubleValue(int index) {
        // Widening long to double is exact only up to 2^53 in magnitude; larger values may be
        // rounded.
        return getItem(index);
    }

    @Override
    public final Class getItemsClass() {
        return itemsClass;
    }

    @Override
    public void getMinMaxPositive(int startIndex, int endIndex, IRange out) {
        final long[] data = getItemsArray();
        final SciListUtil util = SciListUtil.instance();
        // Passes the caller's bounds through unchanged, like the ranged getMinMax, but calls
        // minMaxPositive.
        util.minMaxPositive(data, startIndex, endIndex, out);
    }

    @Override
    public int indexOf(Object object) {
        // Only Long arguments can match; an Integer with the same number returns -1.
        if (object == null || !(object instanceof Long)) {
            return -1;
        }

        final long value = (Long) object;

        for (int index = 0; index < size; index++) {
            if (value == getItem(index)) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public Iterator iterator() {
        return new SciListIterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object == null || !(object instanceof Long)) {
            return -1;
        }

        final long value = (Long) object;

        // Scans backwards, so the highest matching position is returned.
        for (int index = size - 1; index >= 0; index--) {
            if (value == getItem(index)) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public boolean removeAll(Collection collection) {
        Guard.notNull(collection,  "collection");

        // Removing through the iterator keeps its modCount snapshot and position in step;
        // collection.contains receives boxed Longs.
        final Iterator iterator = iterator();
        boolean result = false;

        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove();
                result = true;
            }
        }

        return result;
    }

    @Override
    public void removeRange(int startIndex, int count) {
        // startIndex may equal size, which permits only a count of 0.
        checkIndex(startIndex);

        if (count < 0) {
            throw new IndexOutOfBoundsException("count");
        }

        // Example: with size 5 and start 3, two elements remain, so count 2 passes and count 3
        // throws.
        if (size - startIndex < count) {
            throw new IndexOutOfBoundsException("count");
        }

        removeItems(startIndex, count);
    }

    @Override
    public boolean retainAll(Collection collection) {
        Guard.notNull(collection, "collection");

        // Keeps only elements the collection contains, so an empty collection clears the list and
        // returns true if it had any elements.
        final Iterator iterator = iterator();
        boolean result = false;

        while (iterator.hasNext()) {
            if (!collection.contains(iterator.next())) {
                iterator.remove();
                result = true;
            }
        }

        return result;
    }

    @Override
    public void setSize(int size) {
        // Assigns the logical count directly, without checking it against the backing array's
        // length or for a negative value.
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public List subList(int start, int end) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(size);
        // Storing the capacity too lets the Parcel constructor rebuild an array of the same
        // length, unused tail included.
        parcel.writeInt(items.length);
        parcel.writeLongArray(items);
    }

    private class SciListIterator implements Iterator<Long> {

        private int expectedModCount = modCount;
        /**
         * Counts the elements not yet returned, starting from the size when the iterator was
         * created.
         */
        private int remaining = size;
        private int lastIndex = -1;

        @Override
        public Long next() {

            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }

            if (remaining == 0) {
                throw new NoSuchElementException();
            }

            // The position comes from the current size rather than a cursor. With size 4, the
            // first next gives 4 - 4 = 0 and leaves remaining at 3. If that element is removed and
            // size becomes 3, the next call gives 3 - 3 = 0, the element that moved into that
            // slot.
            lastIndex = size - remaining;
            remaining--;

            return get(lastIndex);
        }

        @Override
        public boolean hasNext() {
            return remaining != 0;
        }

        @Override
        public void remove() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }

            // lastIndex returns to -1 after each removal, so two removes without a next between
            // them throw here.
            if (lastIndex < 0) {
                throw new IllegalStateException();
            }

            SciListBaseLong.this.remove(lastIndex);
            lastIndex = -1;
            // Incrementing modCount after the removal and copying it keeps this iterator valid,
            // while any iterator created earlier throws on its next call.
            expectedModCount = ++modCount;
        }
    }
}
