/*
 * Keeps a list of bytes in a primitive byte array and presents them as boxed Byte values through a
 * list interface. Public methods check arguments and indices, then turn boxed input (collections,
 * iterables, Byte arrays or ByteValues) into a byte[]. They hand that array to abstract storage
 * operations (append, insert, replace, set, remove, get), which subclasses implement over items
 * and size. Min and max queries go to SciListUtil over the first size entries. The iterator guards
 * against changes using version, and removeAll and retainAll remove through it. Parcel writing and
 * reading must use the same order: size, array length, bytes.
 */
package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.ByteValues;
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

abstract class SciListBaseByte implements ISciListByte {
    /**
     * Change counter compared by the iterator; the iterator's own remove increments it and takes
     * the new value, so a live iterator fails only when version changes some other way.
     */
    protected transient int version;

    /**
     * Backing store; its length is the capacity and may exceed size, so only the first size
     * entries are list elements.
     */
    protected byte[] items;
    protected int size;

    /**
     * Set to Byte.class by both constructors; it is passed to IterableUtil.toArray as the element
     * type, and the result is then cast to Byte[].
     */
    protected final Class itemsClass;

    /**
     * A negative capacity is rejected before any allocation; size starts at zero.
     */
    protected SciListBaseByte(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }
        items = newArray2(capacity);
        itemsClass = Byte.class;
    }

    protected byte[] newArray2(int capacity) {
        return new byte[capacity];
    }

    public boolean addAll(Collection collection) {
        byte[] array = copyFromCollection(collection);
        return appendItems(array, array.length);
    }

    public Byte get(int index) {
        checkElementIndex(index);
        return getItem(index);
    }

    public final byte[] getItemsArray() {
        return this.getItemsArray(true);
    }

    /**
     * Returns the backing array itself whatever copy is, so its length is the capacity and writes
     * to it change the list.
     */
    public byte[] getItemsArray(boolean copy) {
        return this.items;
    }

    @Override
    public void getMinMax(IRange range) {
        // Scans only indices 0 to size-1 of items, so unused capacity does not affect the range.
        SciListUtil.instance().minMax(items, 0, size, range);
    }

    public Byte getMaximum() {
        return SciListUtil.instance().maximum(items, 0, size);
    }

    @Override
    public void getMinMax(int startIndex, int endIndex, IRange range) {
        // startIndex and endIndex are not checked against size here; they go straight to
        // SciListUtil together with the backing array.
        byte[] array = getItemsArray();
        SciListUtil.instance().minMax(array, startIndex, endIndex, range);
    }

    public Byte getMinimum() {
        return SciListUtil.instance().minimum(items, 0, size);
    }

    public ListIterator listIterator() {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes only the first match found by indexOf; a non-Byte argument finds nothing and returns
     * false, while null is rejected by Guard first.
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

        Byte[] values = (Byte[]) IterableUtil.toArray(array, itemsClass);

        int count = values.length;

        // The last written position must be an existing element, so the range cannot extend the
        // list: with size 5 and start 3, two values fit (last index 4) but three fail on index 5.
        // With no values the check falls on startIndex-1, so it throws when startIndex is 0.
        checkElementIndex(startIndex + count - 1);

        setItems(startIndex, copyFromArray(values), count);
    }

    public boolean addAll(int startIndex, Collection collection) {
        // startIndex may equal size, which inserts at the end.
        checkIndex(startIndex);

        byte[] array = copyFromCollection(collection);
        return insertItems(startIndex, array, array.length);
    }

    public boolean addRange(Iterable iterable) {
        Guard.notNull(iterable, "iterable");
        // Collections take the addAll path, which copies them using their size and iterator; other
        // iterables are first gathered into an array by IterableUtil.
        if (iterable instanceof Collection) {
            return addAll((Collection) iterable);
        }
        byte[] array = copyFromArray((Byte[]) IterableUtil.toArray(iterable, itemsClass));
        return appendItems(array, array.length);
    }

    public void add(int index, Byte object) {
        Guard.notNull(object, "object");
        checkIndex(index);
        insertItem(index, object.byteValue());
    }

    public Byte set(int index, Byte object) {
        Guard.notNull(object, "object");
        checkElementIndex(index);
        return replaceItem(index, object.byteValue());
    }

    /**
     * Fills the caller's array when it is large enough, otherwise a new array of the same
     * component type with length size; slots after size in a larger array are left as they were.
     * Each element goes through get, so it is bounds-checked and boxed.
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

    public boolean add(Byte object) {
        Guard.notNull(object, "object");
        return appendItem(object.byteValue());
    }

    /**
     * Sizes the result from collection.size() and fills it in iteration order; an element that is
     * not a Byte throws ClassCastException, and a null element fails when unboxed.
     */
    private byte[] copyFromCollection(Collection collection) {
        Guard.notNull(collection, "collection");
        byte[] array = newArray2(collection.size());
        int i = 0;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            array[i] = ((Byte) iterator.next()).byteValue();
            i++;
        }
        return array;
    }

    /**
     * The index is checked before the null guard, so a bad index is reported even when values is
     * null.
     */
    public boolean addRange(int index, Iterable values) {
        checkIndex(index);
        Guard.notNull(values, "iterable");
        if (values instanceof Collection) {
            return addAll(index, (Collection) values);
        }
        byte[] array = copyFromArray((Byte[]) IterableUtil.toArray(values, itemsClass));
        return insertItems(index, array, array.length);
    }

    public void setRange(int index, Byte[] values) {
        Guard.notNull(values, "values");
        checkIndex(index);

        int count = values.length;
        checkElementIndex(index + count - 1);

        setItems(index, copyFromArray(values), count);
    }

    /**
     * Each element is auto-unboxed, so a null entry throws NullPointerException.
     */
    private byte[] copyFromArray(Byte[] source) {
        Guard.notNull(source, "array");
        byte[] array = new byte[source.length];
        int i = 0;
        for (Byte aSource : source) {
            array[i] = aSource;
            i++;
        }
        return array;
    }

    /**
     * Only ByteValues is accepted; its items array is passed directly together with its size as
     * the count.
     */
    public void setRange(int index, IValues values) {
        checkIndex(index);

        if (!(values instanceof ByteValues)) {
            throw new IllegalArgumentException("Values should be of type ByteValues");
        }
        ByteValues byteValues = (ByteValues) values;
        int count = byteValues.size();
        checkElementIndex(index + count - 1);
        setItems(index, byteValues.getItemsArray(), count);
    }

    public boolean addRange(Byte[] iterable) {
        byte[] array = copyFromArray(iterable);
        return appendItems(array, array.length);
    }

    public boolean addRange(int index, Byte[] iterable) {
        checkIndex(index);
        byte[] array = copyFromArray(iterable);
        return insertItems(index, array, array.length);
    }

    /**
     * Rejects any IValues other than ByteValues, then appends that object's array using its size
     * as the count.
     */
    public boolean addRange(IValues iterable) {
        if (!(iterable instanceof ByteValues)) {
            throw new IllegalArgumentException("Values should be of type ByteValues");
        }
        ByteValues byteValues = (ByteValues) iterable;
        return appendItems(byteValues.getItemsArray(), byteValues.size());
    }

    public boolean addRange(int index, IValues iterable) {
        checkIndex(index);
        if (!(iterable instanceof ByteValues)) {
            throw new IllegalArgumentException("Values should be of type ByteValues");
        }
        ByteValues byteValues = (ByteValues) iterable;
        return insertItems(index, byteValues.getItemsArray(), byteValues.size());
    }

    /**
     * Allows 0 to size inclusive, which are the valid positions for inserting.
     */
    private void checkIndex(int index) {
        if (index < 0 || index > size) {
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    /**
     * Narrows checkIndex to 0 to size-1, the positions that hold elements; with size 0 every index
     * fails.
     */
    private void checkElementIndex(int index) {
        checkIndex(index);
        if (index == size) {
            throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + Integer.toString(index));
        }
    }

    /**
     * Storage hooks implemented by subclasses; public methods call them after doing their own
     * argument and index checks, and return their boolean results from add and addRange.
     */
    protected abstract void removeItems(int startIndex, int count);

    protected abstract boolean appendItem(byte value);

    protected abstract boolean insertItem(int index, byte value);

    protected abstract boolean insertItems(int index, byte[] data, int count);

    protected abstract boolean appendItems(byte[] data, int count);

    protected abstract byte replaceItem(int index, byte value);

    protected abstract void setItems(int index, byte[] data, int count);

    protected abstract byte getItem(int index);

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
     * Reads the value before removing it so that it can be returned.
     */
    public Byte remove(int index) {
        checkElementIndex(index);
        byte ret = getItem(index);
        removeItems(index, 1);
        return ret;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Widens the stored byte to double, going straight to getItem without checkElementIndex.
     */
    public final double getDoubleValue(int index) {
        return getItem(index);
    }

    public final Class getItemsClass() {
        return itemsClass;
    }

    public void getMinMaxPositive(int startIndex, int endIndex, IRange range) {
        byte[] array = getItemsArray();
        SciListUtil.instance().minMaxPositive(array, startIndex, endIndex, range);
    }

    public int indexOf(Object object) {
        // Compares primitive values, so only Byte arguments can match; an Integer with the same
        // numeric value returns -1.
        if (object != null && object instanceof Byte) {
            byte o = ((Byte) object).byteValue();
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
        if (object != null && object instanceof Byte) {
            byte o = ((Byte) object).byteValue();
            for (int i = size - 1; i >= 0; i--) {
                if (o == getItem(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Removes through the iterator, so each removal keeps the iterator's version in step;
     * membership is decided by collection.contains on boxed Byte values.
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
     * The second argument is used as a count, not an end position: it must lie between 0 and
     * size-startIndex, so with size 10 and startIndex 7 at most 3 items can be removed.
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
     * Sets size with no check against items.length and no change to items.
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
     * Writes size, then the full array length, then every byte including unused capacity; the
     * Parcel constructor reads them back in this order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(size);
        parcel.writeInt(items.length);
        parcel.writeByteArray(items);
    }

    /**
     * Allocates an array of the written length before readByteArray fills it, so both capacity and
     * size are restored.
     */
    SciListBaseByte(Parcel parcel) {
        size = parcel.readInt();
        int len = parcel.readInt();
        items = newArray2(len);
        parcel.readByteArray(items);
        itemsClass = Byte.class;
    }

    /**
     * Walks positions 0 to size-1 by counting remaining down; lastIndex is the position last
     * returned, or -1 when remove is not allowed.
     */
    private class SciListIterator implements Iterator<Byte> {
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

        public Byte next() {
            if (version != expectedVersion) {
                throw new ConcurrentModificationException();
            }
            if (remaining == 0) {
                throw new NoSuchElementException();
            }
            // Taking the position as size minus remaining keeps it correct after a removal that
            // shrinks size: with size 5 the first next returns index 0; after removing it size is
            // 4 and remaining is 4, so the next call returns index 0 again, the element that moved
            // up.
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
            SciListBaseByte.this.remove(lastIndex);
            lastIndex = -1;
            // Bumping version and adopting it lets this iterator carry on, while any other
            // iterator open on the list fails on its next call.
            expectedVersion = ++version;
        }
    }
}
