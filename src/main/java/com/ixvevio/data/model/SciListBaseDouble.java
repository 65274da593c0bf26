/*
 * Stores primitive double values while also acting as a java.util List of boxed Double. Public
 * methods reject null arguments, check indices against count and unbox input into double arrays.
 * They then hand each storage change to abstract hooks such as appendValue, insertArray, setArray
 * and removeItems, which subclasses implement over items and count. Minimum and maximum queries
 * pass items and count straight to SciListUtil. The inner iterator walks by position and compares
 * modCount to detect outside changes, and the class writes its state to and reads it from an
 * Android Parcel in one fixed field order.
 */
package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IterableUtil;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Leaves the storage layout to subclasses; the bounds checks here use count rather than
 * items.length, so items can hold spare capacity beyond the logical size.
 */
abstract class SciListBaseDouble implements ISciListDouble {
    /**
     * Change counter compared by SciListIterator; it is transient, and the Parcel constructor
     * leaves it at its default of zero.
     */
    protected transient int modCount;
    /**
     * Logical element count; positions 0 to count - 1 of items form the list, and index checks and
     * min/max scans use this bound.
     */
    protected int count;
    /**
     * Backing storage whose length is the capacity, which can exceed count.
     */
    protected double[] items;
    /**
     * Set to Double.class by both constructors; IterableUtil.toArray uses it to build a Double[]
     * when a plain Iterable is copied.
     */
    protected final Class itemsClass;

    /**
     * Only a negative capacity is refused; zero gives an empty backing array.
     */
    protected SciListBaseDouble(final int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }

        items = createArray(capacity);

        this.itemsClass = Double.class;
    }

    /**
     * Overridable factory used by both constructors and by the collection conversion, so a
     * subclass can change how those arrays are allocated.
     */
    protected double[] createArray(final int size) {
        return new double[size];
    }

    /**
     * The public methods check indices against count before reaching these hooks, except
     * getDoubleValue, which calls getValue directly.
     */
    protected abstract void removeItems(int index, int count);

    protected abstract boolean appendValue(double value);

    protected abstract boolean insertValue(int index, double value);

    protected abstract boolean insertArray(int index, double[] values, int size);

    protected abstract boolean appendArray(double[] values, int size);

    protected abstract double setValue(int index, double value);

    protected abstract void setArray(int index, double[] values, int size);

    protected abstract double getValue(int index);

    @Override
    public boolean add(final Double object) {
        // A null Double cannot be unboxed, so it is refused before appendValue sees it.
        Guard.notNull(object, "object");
        return appendValue(object);
    }

    @Override
    public void add(final int index, final Double object) {
        Guard.notNull(object, "object");
        // checkIndex allows index == count, so appending by position works; with count 3 the legal
        // insert positions are 0 to 3.
        checkIndex(index);
        insertValue(index, object);
    }

    @Override
    public boolean addAll(final Collection<? extends Double> collection) {
        // The whole collection is unboxed into a new array first, so a null element throws
        // NullPointerException before any storage change.
        final double[] array = toDoubleArray(collection);
        return appendArray(array, array.length);
    }

    @Override
    public boolean addAll(final int index, final Collection<? extends Double> collection) {
        // The position is checked before the collection is copied, so a bad index fails without
        // reading the collection.
        checkIndex(index);
        final double[] array = toDoubleArray(collection);
        return insertArray(index, array, array.length);
    }

    @Override
    public boolean addRange(final Iterable<? extends Double> iterable) {
        Guard.notNull(iterable, "iterable");

        // A Collection goes through addAll, whose size is known up front; any other Iterable is
        // first materialised by IterableUtil into a Double[] of itemsClass and then unboxed.
        if (iterable instanceof Collection) {
            return addAll((Collection<? extends Double>)iterable);
        }

        final double[] array = toDoubleArray((Double[]) IterableUtil.toArray(iterable, itemsClass));
        return appendArray(array, array.length);
    }

    @Override
    public boolean addRange(final int index, final Iterable<? extends Double> iterable) {
        // The index is checked before the null check, so an invalid index is reported even when
        // the iterable is null.
        checkIndex(index);
        Guard.notNull(iterable, "iterable");

        if (iterable instanceof Collection) {
            return addAll(index, (Collection<? extends Double>)iterable);
        }

        final double[] array = toDoubleArray((Double[]) IterableUtil.toArray(iterable, itemsClass));
        return insertArray(index, array, array.length);
    }

    @Override
    public boolean addRange(final Double[] array) {
        final double[] doubleArray = toDoubleArray(array);
        return appendArray(doubleArray, doubleArray.length);
    }

    @Override
    public boolean addRange(final int index, final Double[] array) {
        checkIndex(index);
        final double[] doubleArray = toDoubleArray(array);
        return insertArray(index, doubleArray, doubleArray.length);
    }

    @Override
    public boolean addRange(final IValues values) {
        // Any IValues other than DoubleValues, including null, fails the instanceof test and is
        // refused.
        if (values instanceof DoubleValues == false) {
            throw new IllegalArgumentException("Values should be of type DoubleValues");
        }

        final DoubleValues doubleValues = (DoubleValues)values;
        final double[] doubleArray = doubleValues.getItemsArray();
        // The length comes from size() rather than from the array, so only that many leading
        // entries are appended.
        return appendArray(doubleArray, doubleValues.size());
    }

    @Override
    public boolean addRange(final int index, final IValues values) {
        checkIndex(index);

        if (values instanceof DoubleValues == false) {
            throw new IllegalArgumentException("Values should be of type DoubleValues");
        }

        final DoubleValues doubleValues = (DoubleValues)values;
        final double[] doubleArray = doubleValues.getItemsArray();
        return insertArray(index, doubleArray, doubleValues.size());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] array) {
        // A caller array that is already large enough is filled in place and returned; its slots
        // past count keep their old contents.
        if (array.length < count) {
            // allocate a larger array of the same component type
            array = (T[])Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int index = 0, size = count; index < size; index++) {
            // Each element is boxed through get, which also checks the position.
            array[index] = (T)get(index);
        }
        return array;
    }

    @Override
    public boolean contains(final Object object) {
        return indexOf(object) != -1;
    }

    @Override
    public boolean containsAll(final Collection<?> collection) {
        // Stops at the first element not found; an empty collection yields true.
        for (final Object o : collection) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Double get(final int index) {
        // Unlike the insertion check, index == count is refused here.
        checkElementIndex(index);
        return getValue(index);
    }

    @Override
    public final double getDoubleValue(final int index) {
        return getValue(index);
    }

    @Override
    public final double[] getItemsArray() {
        return getItemsArray(true);
    }

    @Override
    public double[] getItemsArray(final boolean ensureCapacity) {
        // Returns the live backing array itself, so writes into it change the list, and entries
        // past count are spare capacity.
        return items;
    }

    @Override
    public final Class getItemsClass() {
        return itemsClass;
    }

    @Override
    public Double getMaximum() {
        // Scans only positions 0 to count - 1, so spare capacity never affects the result.
        return SciListUtil.instance().maximum(items, 0, count);
    }

    @Override
    public void getMinMax(final IRange maximum) {
        SciListUtil.instance().minMax(items, 0, count, maximum);
    }

    @Override
    public void getMinMax(final int startIndex, final int count, final IRange maximum) {
        // The count parameter shadows the field, so the scanned range is whatever startIndex and
        // count the caller passes.
        final double[] items = getItemsArray();
        SciListUtil.instance().minMax(items, startIndex, count, maximum);
    }

    @Override
    public void getMinMaxPositive(final int startIndex, final int count, final IRange minMax) {
        final double[] items = getItemsArray();
        SciListUtil.instance().minMaxPositive(items, startIndex, count, minMax);
    }

    @Override
    public Double getMinimum() {
        return SciListUtil.instance().minimum(items, 0, count);
    }

    @Override
    public int indexOf(final Object object) {
        // Only Double arguments are searched; a Float or Integer with the same numeric value gives
        // -1.
        if (object != null && object instanceof Double) {
            final double value = (Double)object;
            for (int index = 0; index < count; index++) {
                // Primitive == comparison: NaN never matches, while 0.0 and -0.0 are equal.
                if (value == getValue(index)) {
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public Iterator<Double> iterator() {
        return new SciListIterator();
    }

    @Override
    public int lastIndexOf(final Object object) {
        if (object != null && object instanceof Double) {
            final double value = (Double)object;
            // Scans from the end, so for {1, 2, 1} and 1.0 the result is 2.
            for (int index = count - 1; index >= 0; --index) {
                if (value == getValue(index)) {
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    public ListIterator<Double> listIterator() {
        // Only forward iteration through iterator() is supported.
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator<Double> listIterator(final int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("SuspiciousMethodCalls")
    public boolean remove(final Object object) {
        // null is refused outright, although indexOf would simply return -1 for it.
        Guard.notNull(object, "object");

        final int index = indexOf(object);
        if (index != -1) {
            // Only the first occurrence is removed.
            removeItems(index, 1);
            return true;
        }
        return false;
    }

    @Override
    public Double remove(final int index) {
        checkElementIndex(index);
        // The value is read before removeItems runs, so the returned value is the removed element.
        final double old = getValue(index);
        removeItems(index, 1);
        return old;
    }

    @Override
    public boolean removeAll(final Collection<?> collection) {
        Guard.notNull(collection, "collection");
        boolean modified = false;
        // Removal goes through the iterator, which derives positions from count and so stays in
        // step as elements shift; collection.contains receives boxed Double values.
        final Iterator<Double> iterator = iterator();
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public void removeRange(final int index, final int count) {
        // index may equal count, and with a count of 0 that removes nothing.
        checkIndex(index);
        if (count < 0) {
            throw new IndexOutOfBoundsException("count");
        }
        // The tail from index must cover the request: with 10 elements and index 7, a count of 3
        // is allowed and 4 throws.
        if (this.count - index < count) {
            throw new IndexOutOfBoundsException("count");
        }
        removeItems(index, count);
    }

    @Override
    public boolean retainAll(final Collection<?> collection) {
        Guard.notNull(collection, "collection");
        boolean modified = false;
        // Same walk as removeAll with the test inverted; an empty collection removes every
        // element.
        final Iterator<Double> iterator = iterator();
        while (iterator.hasNext()) {
            if (!collection.contains(iterator.next())) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public Double set(final int index, final Double object) {
        Guard.notNull(object, "object");
        checkElementIndex(index);
        // Returns whatever the setValue hook reports.
        return setValue(index, object);
    }

    @Override
    public void setRange(final int index, final Double[] range) {
        Guard.notNull(range, "values");
        checkIndex(index);
        // With 5 elements and index 3, a range of 2 ends at 4 and passes, while a range of 3 ends
        // at 5 and throws; an empty range checks index - 1, which passes only for an index from 1
        // to count.
        final int size = range.length;
        // The last target position, index + size - 1, must lie within the list.
        checkElementIndex(index + size - 1);
        final double[] values = toDoubleArray(range);
        setArray(index, values, size);
    }

    @Override
    public void setRange(final int index, final Iterable<Double> iterable) {
        Guard.notNull(iterable, "iterable");
        checkIndex(index);
        // The iterable is fully materialised before the end-position check, so all of it is read
        // even when the range turns out too long.
        final Double[] array = (Double[]) IterableUtil.toArray(iterable, itemsClass);
        final int size = array.length;
        checkElementIndex(index + size - 1);
        final double[] values = toDoubleArray(array);
        setArray(index, values, size);
    }

    @Override
    public void setRange(final int index, final IValues values) {
        checkIndex(index);

        if (values instanceof DoubleValues == false) {
            throw new IllegalArgumentException("Values should be of type DoubleValues");
        }

        final DoubleValues doubleValues = (DoubleValues)values;
        final int size = doubleValues.size();
        // The same end-position check as the array overload, using size() as the length.
        checkElementIndex(index + size - 1);
        final double[] vs = doubleValues.getItemsArray();
        // Only the first size entries of the backing array are written.
        setArray(index, vs, size);
    }

    @Override
    public void setSize(final int newSize) {
        // Changes only count; items and modCount are left untouched.
        count = newSize;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public List<Double> subList(final int start, final int end) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] toArray() {
        // Builds an exactly sized array of boxed values.
        final Object[] result = new Object[count];
        for (int index = 0, size = count; index < size; index++) {
            result[index] = get(index);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    SciListBaseDouble(final Parcel parcel) {
        // Fields are read in the order writeToParcel writes them: count, the array length, then
        // the array.
        count = parcel.readInt();
        final int size = parcel.readInt();
        // The array gets the stored length first because Parcel.readDoubleArray fills an existing
        // array and requires its length to match the length in the parcel.
        final double[] items = createArray(size);
        parcel.readDoubleArray(items);
        this.items = items;
        itemsClass = Double.class;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(count);
        // The whole capacity is written, not just count entries, so the reader can size its array
        // before reading it.
        parcel.writeInt(items.length);
        parcel.writeDoubleArray(items);
    }

    private void checkIndex(final int index) {
        // Insertion bound: 0 to count inclusive.
        if (index < 0 || index > count) {
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    private void checkElementIndex(final int index) {
        // Element bound: 0 to count - 1; with count 0 every index fails.
        if (index < 0 || index >= count) {
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    private double[] toDoubleArray(final Collection<? extends Double> collection) {
        Guard.notNull(collection, "collection");
        final double[] array = createArray(collection.size());
        int index = 0;
        for (final Object o : collection) {
            // A null element throws NullPointerException on unboxing.
            array[index++] = (Double)o;
        }
        return array;
    }

    private double[] toDoubleArray(final Double[] array) {
        Guard.notNull(array, "array");
        final double[] newArray = new double[array.length];
        int index = 0;
        for (final Object o : array) {
            newArray[index++] = (Double)o;
        }
        return newArray;
    }

    /**
     * Keeps the number of elements still ahead rather than a cursor, deriving the next position as
     * count - remaining so it stays correct after remove shrinks count.
     */
    private class SciListIterator implements Iterator<Double> {
        /**
         * Snapshot of modCount; once it differs, next and remove throw.
         */
        private int expectedModCount = modCount;
        private int remaining = count;
        /**
         * -1 means nothing may be removed: before the first next and straight after a remove.
         */
        private int lastReturned = -1;

        @Override
        public Double next() {
            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }

            final int remaining = this.remaining;
            if (remaining == 0) {
                throw new NoSuchElementException();
            }

            // With count 5 and remaining 5 the first call returns position 0; after removing it,
            // count is 4 and remaining is still 4, so the next call returns position 0 again, the
            // element that moved down.
            final int nextIndex = this.lastReturned = count - remaining;
            this.remaining = remaining - 1;

            return SciListBaseDouble.this.get(nextIndex);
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

            final int lastReturned = this.lastReturned;
            if (lastReturned < 0) {
                throw new IllegalStateException();
            }
            SciListBaseDouble.this.remove(lastReturned);
            this.lastReturned = -1;
            // Bumps modCount and takes the new value, so this iterator keeps working while other
            // open iterators see a change.
            expectedModCount = ++modCount;
        }
    }
}
