/*
 * Keeps a list of int values in a primitive array and exposes it as a list of boxed Integers, with
 * range insert and replace, min/max queries and Parcel support. Public methods reject nulls and
 * bad positions, unbox or copy the input into an int[], and then pass it to abstract hooks that
 * subclasses implement to append, insert, remove, replace and read. Insert positions run from 0 to
 * size, and element positions run from 0 to size - 1. Min/max work goes to SciListUtil over the
 * backing array, and the inner iterator compares modCount to detect changes made outside it.
 */
package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.IValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IterableUtil;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

// Int32
abstract class SciListBaseInteger implements ISciListInteger {
    /**
     * Counter that each iterator snapshots when created and compares on every next and remove.
     * Being transient keeps it out of Java serialization, and writeToParcel does not store it
     * either.
     */
    protected transient int modCount;

    /**
     * Backing storage whose length is the capacity. Element reads such as get, indexOf and toArray
     * only look at slots 0 through size - 1, while writeToParcel stores the whole array, unused
     * tail included.
     */
    protected int[] items;
    /**
     * Always Integer.class; it is handed to IterableUtil.toArray to build typed arrays and is
     * returned from getItemsClass.
     */
    protected final Class itemsClass;
    /**
     * Logical element count; setSize can change it without touching items.
     */
    protected int size;

    /**
     * A negative capacity is rejected, but zero is allowed and gives an empty backing array.
     */
    protected SciListBaseInteger(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }

        items = createItemsArray(capacity);
        itemsClass = Integer.class;
    }

    /**
     * Allocation hook used by both constructors and by toIntArray(Collection), so a subclass
     * override changes how all of these arrays are made.
     */
    protected int[] createItemsArray(int capacity) {
        return new int[capacity];
    }

    @Override
    public boolean add(Integer object) {
        // The null check runs before the value is unboxed for appendItem.
        Guard.notNull(object, "object");

        return appendItem(object);
    }

    @Override
    public boolean addAll(Collection collection) {
        // The whole collection is converted first, so a bad element fails before anything is
        // appended.
        final int[] items = toIntArray(collection);
        return appendItems(items, items.length);
    }

    @Override
    public Integer get(int index) {
        // checkItemIndex accepts 0 through size - 1, the positions of existing elements.
        checkItemIndex(index);
        return getItem(index);
    }

    @Override
    public final int[] getItemsArray() {
        // Delegates with true; since this method is final, the result can change only by
        // overriding getItemsArray(boolean).
        return getItemsArray(true);
    }

    @Override
    public void getMinMax(IRange range) {
        final SciListUtil util = SciListUtil.instance();
        // Scans only the used part, positions 0 to size, and writes the result into the caller's
        // range object.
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
            // Each element goes through get, so it is bounds-checked and boxed one at a time.
            result[index] = get(index);
        }
        return result;
    }

    @Override
    public Integer set(int index, Integer object) {
        Guard.notNull(object, "object");
        // The index must name an existing element, so set never grows the list; add(int, Integer)
        // with index == size does that.
        checkItemIndex(index);
        // The int that setItem returns is boxed as the result.
        return setItem(index, object);
    }

    @Override
    public int[] getItemsArray(boolean getDirectReference) {
        // Both values of the flag return the backing array itself, so writes through it change the
        // list, and its length is the capacity rather than size.
        return items;
    }

    @Override
    public Integer getMaximum() {
        final SciListUtil util = SciListUtil.instance();
        // Only positions 0 to size are searched; what comes back for an empty list is up to
        // SciListUtil.
        return util.maximum(items, 0, size);
    }

    @Override
    public void getMinMax(int startIndex, int endIndex, IRange out) {
        // The bounds are passed to SciListUtil as given, so they can reach any slot of the backing
        // array, including slots past size.
        final int[] data = getItemsArray();
        final SciListUtil util = SciListUtil.instance();
        util.minMax(data, startIndex, endIndex, out);
    }

    @Override
    public Integer getMinimum() {
        final SciListUtil util = SciListUtil.instance();
        return util.minimum(items, 0, size);
    }

    @Override
    public ListIterator listIterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object object) {
        // Null is rejected, but any other non-Integer, such as a Long, makes indexOf return -1, so
        // the call returns false with no change.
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

        // Start may equal size here, but the check on the last position below still requires the
        // whole range to fit inside the current list.
        checkIndex(index);
        // The iterable is materialised before any write, so replaceItems receives the final
        // length.
        final Integer[] items = (Integer[]) IterableUtil.toArray(iterable, itemsClass);
        final int itemsLength = items.length;
        // The last written position must also lie within the list. For an empty iterable this tests
        // index - 1, so index 0 throws.
        checkItemIndex(index + itemsLength - 1);
        replaceItems(index, toIntArray(items), itemsLength);
    }

    @Override
    public void add(int index, Integer object) {
        Guard.notNull(object, "object");
        // An index equal to size appends at the end.
        checkIndex(index);

        insertItem(index, object);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        // The index is checked before the collection is converted, so a bad index throws even for
        // an empty collection.
        checkIndex(index);
        final int[] items = toIntArray(collection);
        return insertItems(index, items, items.length);
    }

    @Override
    public boolean addRange(Iterable iterable) {
        Guard.notNull(iterable, "iterable");

        // Collections take the addAll path, which casts each element to Integer directly; other
        // iterables are first turned into a typed array by IterableUtil.toArray.
        if (iterable instanceof Collection) {
            return addAll((Collection)iterable);
        } else {
            final Integer[] items = (Integer[]) IterableUtil.toArray(iterable, itemsClass);
            final int[] intItems = toIntArray(items);
            return appendItems(intItems, intItems.length);
        }
    }

    @Override
    public Object[] toArray(Object[] array) {
        // A too-small array is replaced by a new one of the same component type, sized exactly to
        // size. A large enough one is filled in place, and its slots after size keep their old
        // contents.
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
    SciListBaseInteger(Parcel in) {
        // Reads fields in the same order writeToParcel writes them: size, then the array length,
        // then the array.
        size = in.readInt();

        int itemsSize = in.readInt();
        // readIntArray fills an existing array, so the array is first allocated with the length
        // that was written; Android's Parcel throws if the stored length differs.
        items = createItemsArray(itemsSize);
        in.readIntArray(items);

        itemsClass = Integer.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private int[] toIntArray(Collection collection) {
        Guard.notNull(collection, "collection");
        // The array is sized from collection.size() before iterating, so the collection must not
        // change during the copy.
        final int[] intItems = createItemsArray(collection.size());
        final Iterator iterator = collection.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // Each element is cast to Integer and unboxed, so a null element throws
            // NullPointerException and an element of any other type throws ClassCastException.
            intItems[index] = (Integer)iterator.next();
            index++;
        }
        return intItems;
    }

    @Override
    public boolean addRange(int index, Iterable iterable) {
        // Unlike the appending overload, this one checks the index before the null check on
        // iterable.
        checkIndex(index);
        Guard.notNull(iterable, "iterable");

        if (iterable instanceof Collection) {
            return addAll(index, (Collection)iterable);
        } else {
            final Integer[] items = (Integer[]) IterableUtil.toArray(iterable, itemsClass);
            final int[] intItems = toIntArray(items);
            return insertItems(index, intItems, intItems.length);
        }
    }

    @Override
    public void setRange(int index, Integer[] array) {
        Guard.notNull(array, "values");
        checkIndex(index);
        final int itemsLength = array.length;
        // Example: with size 5, index 3 and two values, the check is on 4 and passes; with three
        // values it is on 5 and throws, because setRange only overwrites and never extends the
        // list.
        checkItemIndex(index + itemsLength - 1);
        replaceItems(index, toIntArray(array), itemsLength);
    }

    private int[] toIntArray(Integer[] array) {
        Guard.notNull(array, "array");

        final int[] intArray = new int[array.length];

        int index = 0;
        for (Integer item : array) {
            // Unboxing throws NullPointerException on a null entry, before the list is changed.
            intArray[index++] = item;
        }

        return intArray;
    }

    @Override
    public void setRange(int index, IValues values) {

        // The index is checked before the type, and a null values is not an IntegerValues, so null
        // gets the IllegalArgumentException.
        checkIndex(index);

        if (!(values instanceof IntegerValues)) {
            throw new IllegalArgumentException("Values should be of type IntegerValues");
        }

        final IntegerValues integerValues = (IntegerValues) values;
        final int valuesLen = integerValues.size();
        checkItemIndex(index + valuesLen - 1);
        // The source's backing array goes straight to replaceItems, and valuesLen limits how much
        // of it is used.
        replaceItems(index, integerValues.getItemsArray(), valuesLen);
    }

    @Override
    public boolean addRange(Integer[] items) {
        final int[] intItems = toIntArray(items);
        return appendItems(intItems, intItems.length);
    }

    @Override
    public boolean addRange(int index, Integer[] items) {
        checkIndex(index);
        final int[] intItems = toIntArray(items);
        return insertItems(index, intItems, intItems.length);
    }

    @Override
    public boolean addRange(IValues values) {
        if (!(values instanceof IntegerValues)) {
            throw new IllegalArgumentException("Values should be of type IntegerValues");
        }

        final IntegerValues intValues = (IntegerValues) values;
        // Passes the source's backing array without copying it; size() tells appendItems how many
        // leading entries count.
        return appendItems(intValues.getItemsArray(), intValues.size());
    }

    @Override
    public boolean addRange(int index, IValues values) {
        checkIndex(index);

        if (!(values instanceof IntegerValues)) {
            throw new IllegalArgumentException("Values should be of type IntegerValues");
        }

        final IntegerValues intValues = (IntegerValues) values;
        return insertItems(index, intValues.getItemsArray(), intValues.size());
    }

    private void checkIndex(int index) {
        // Insert positions are 0 through size inclusive, since inserting at size appends.
        if ((index < 0) || (index > size)) {
            throw new ArrayIndexOutOfBoundsException(
                    "SciList: index is out of bounds - " + Integer.toString(index)
            );
        }
    }

    private void checkItemIndex(int index) {
        // Element positions are 0 through size - 1, so on an empty list every index fails.
        if ((index < 0) || (index >= size)) {
            throw new ArrayIndexOutOfBoundsException(
                    "SciList: index is out of bounds - " + Integer.toString(index)
            );
        }
    }

    /**
     * Storage hooks that subclasses implement. Every index this class passes to them has been
     * range-checked first, and arrays arrive already unboxed, so implementations deal only with
     * raw ints at valid positions.
     */
    protected abstract boolean appendItem(int item);
    protected abstract boolean insertItem(int index, int value);
    protected abstract boolean insertItems(int index, int[] values, int valuesLength);
    protected abstract boolean appendItems(int[] values, int valuesLength);
    protected abstract void    removeItems(int index, int count);
    protected abstract void    replaceItems(int index, int[] newItems, int newItemsLength);
    protected abstract int     setItem(int index, int value);

    @Override
    public boolean contains(Object object) {
        // This is a linear scan from the front through indexOf, so its cost grows with size.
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
     * Reads a slot without checks. The callers here validate the index first, except
     * getDoubleValue, which passes it through as given.
     */
    protected abstract int getItem(int index);

    @Override
    public Integer remove(int index) {
        checkItemIndex(index);
        // The value is read before removal, because after removeItems runs the slot may hold
        // another element.
        final int old = getItem(index);
        removeItems(index, 1);
        return old;
    }

    @Override
    public final double getDoubleValue(int index) {
        // An int widens to double exactly.
        return getItem(index);
    }

    @Override
    public final Class getItemsClass() {
        return itemsClass;
    }

    @Override
    public void getMinMaxPositive(int startIndex, int endIndex, IRange out) {
        final int[] data = getItemsArray();
        final SciListUtil util = SciListUtil.instance();
        // Like the ranged getMinMax, this passes the caller's bounds through unchanged but calls
        // minMaxPositive.
        util.minMaxPositive(data, startIndex, endIndex, out);
    }

    @Override
    public int indexOf(Object object) {
        // Only Integer arguments can match; other boxed types return -1 even when they hold an
        // equal number.
        if (object == null || !(object instanceof Integer)) {
            return -1;
        }

        final int value = (Integer) object;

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
        if (object == null || !(object instanceof Integer)) {
            return -1;
        }

        final int value = (Integer) object;

        // Scans from the end, so the highest matching position is returned.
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

        // Removal goes through the iterator, so its modCount snapshot and position stay in step
        // with the list; collection.contains receives boxed Integers.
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
        // startIndex may equal size, which only allows a count of 0.
        checkIndex(startIndex);

        if (count < 0) {
            throw new IndexOutOfBoundsException("count");
        }

        // Example: with size 5, start 3 leaves two elements, so count 2 passes and count 3 throws.
        if (size - startIndex < count) {
            throw new IndexOutOfBoundsException("count");
        }

        removeItems(startIndex, count);
    }

    @Override
    public boolean retainAll(Collection collection) {
        Guard.notNull(collection, "collection");

        // Keeps only the elements the collection contains, so an empty collection removes
        // everything and returns true if the list was not empty.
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
        // Sets the logical count directly, with no check against the backing array's length or
        // against a negative value.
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
        // Writing the capacity as well as size lets the reading constructor restore the same
        // capacity and the unused tail.
        parcel.writeInt(items.length);
        parcel.writeIntArray(items);
    }

    private class SciListIterator implements Iterator<Integer> {

        private int expectedModCount = modCount;
        /**
         * Counts the elements not yet returned, starting from the size when the iterator was
         * created.
         */
        private int remaining = size;
        private int lastIndex = -1;

        @Override
        public Integer next() {

            if (modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            }

            if (remaining == 0) {
                throw new NoSuchElementException();
            }

            // The position is derived from the current size rather than from a cursor. With size
            // 3, the first next gives 0 and leaves remaining at 2. If that element is then removed
            // and size drops to 2, the next call gives 2 - 2 = 0 again, the element that moved
            // into that slot.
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

            // lastIndex is reset to -1 after each removal, so calling remove twice without next in
            // between throws here.
            if (lastIndex < 0) {
                throw new IllegalStateException();
            }

            SciListBaseInteger.this.remove(lastIndex);
            lastIndex = -1;
            // modCount is bumped after the removal and its new value copied, so this iterator
            // keeps working while any other iterator created earlier throws on its next call.
            expectedModCount = ++modCount;
        }
    }
}
