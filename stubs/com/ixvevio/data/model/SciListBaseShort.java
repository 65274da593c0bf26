// Stand-in for the ixvevio charting SDK (not served): the base of the short lists of SciListFactory
// and FifoBufferFactory (the other element types' bases are in the tree). Storage moves through
// the abstract hooks, which the subclasses implement over items[0..size).
package com.ixvevio.data.model;

import android.os.Parcel;

import com.ixvevio.core.model.IValues;
import com.ixvevio.core.utility.Guard;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

abstract class SciListBaseShort extends AbstractList<Short> implements ISciListShort {
    protected short[] items;
    protected int size;
    protected final Class itemsClass = Short.class;

    protected SciListBaseShort(int capacity) {
        if (capacity < 0) throw new IllegalArgumentException("capacity < 0");
        items = new short[capacity];
    }

    SciListBaseShort(Parcel in) {
        size = in.readInt();
        items = new short[in.readInt()];
        int[] values = new int[items.length];
        in.readIntArray(values);
        for (int i = 0; i < values.length; i++) items[i] = (short) values[i];
    }

    protected abstract boolean appendItem(short item);

    protected abstract boolean insertItem(int index, short value);

    protected abstract boolean insertItems(int index, short[] values, int valuesLength);

    protected abstract boolean appendItems(short[] values, int valuesLength);

    protected abstract void removeItems(int index, int count);

    // The list and the FIFO buffer subclasses name the two replace hooks differently; each
    // overrides one name of each pair, and the other name forwards to it.
    protected short setItem(int index, short value) {
        return replaceItem(index, value);
    }

    protected short replaceItem(int index, short value) {
        return setItem(index, value);
    }

    protected void replaceItems(int index, short[] newItems, int newItemsLength) {
        setItems(index, newItems, newItemsLength);
    }

    protected void setItems(int index, short[] newItems, int newItemsLength) {
        replaceItems(index, newItems, newItemsLength);
    }

    protected short[] createArray(int capacity) {
        return new short[capacity];
    }

    protected abstract short getItem(int index);

    private void checkIndex(int index, int limit) {
        if (index < 0 || index > limit) throw new ArrayIndexOutOfBoundsException("SciList: index is out of bounds - " + index);
    }

    private static short[] toShorts(Iterable<? extends Short> values) {
        java.util.ArrayList<Short> list = new java.util.ArrayList<>();
        for (Short v : values) list.add(v);
        short[] result = new short[list.size()];
        for (int i = 0; i < result.length; i++) result[i] = list.get(i);
        return result;
    }

    @Override
    public Short get(int index) {
        checkIndex(index, size - 1);
        return getItem(index);
    }

    @Override
    public Short set(int index, Short value) {
        Guard.notNull(value, "value");
        checkIndex(index, size - 1);
        return setItem(index, value);
    }

    @Override
    public boolean add(Short value) {
        Guard.notNull(value, "value");
        return appendItem(value);
    }

    @Override
    public void add(int index, Short value) {
        Guard.notNull(value, "value");
        checkIndex(index, size);
        insertItem(index, value);
    }

    @Override
    public Short remove(int index) {
        checkIndex(index, size - 1);
        short old = getItem(index);
        removeItems(index, 1);
        return old;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean addAll(Collection<? extends Short> values) {
        return addRange(values);
    }

    @Override
    public boolean addRange(Iterable<? extends Short> values) {
        short[] array = toShorts(values);
        return appendItems(array, array.length);
    }

    @Override
    public boolean addRange(int index, Iterable<? extends Short> values) {
        checkIndex(index, size);
        short[] array = toShorts(values);
        return insertItems(index, array, array.length);
    }

    @Override
    public boolean addRange(Short[] values) {
        return addRange(java.util.Arrays.asList(values));
    }

    @Override
    public boolean addRange(int index, Short[] values) {
        return addRange(index, java.util.Arrays.asList(values));
    }

    @Override
    public boolean addRange(IValues values) {
        throw new IllegalArgumentException("Values of type " + values.getValuesType() + " can't be added to a list of Short");
    }

    @Override
    public boolean addRange(int index, IValues values) {
        return addRange(values);
    }

    @Override
    public void setRange(int index, Short[] values) {
        setRange(index, java.util.Arrays.asList(values));
    }

    @Override
    public void setRange(int index, Iterable<Short> values) {
        short[] array = toShorts(values);
        checkIndex(index + array.length, size);
        replaceItems(index, array, array.length);
    }

    @Override
    public void setRange(int index, IValues values) {
        addRange(values);
    }

    @Override
    public void removeRange(int index, int count) {
        checkIndex(index + count, size);
        removeItems(index, count);
    }

    @Override
    public void setSize(int newSize) {
        if (newSize > items.length) items = java.util.Arrays.copyOf(items, newSize);
        size = newSize;
    }

    @Override
    public Class getItemsClass() {
        return itemsClass;
    }

    @Override
    public double getDoubleValue(int index) {
        return get(index);
    }

    @Override
    public short[] getItemsArray() {
        return getItemsArray(true);
    }

    @Override
    public short[] getItemsArray(boolean directReference) {
        return items;
    }

    @Override
    public Short getMinimum() {
        return SciListUtil.instance().minimum(items, 0, size);
    }

    @Override
    public Short getMaximum() {
        return SciListUtil.instance().maximum(items, 0, size);
    }

    @Override
    public void getMinMax(IRange range) {
        SciListUtil.instance().minMax(items, 0, size, range);
    }

    @Override
    public void getMinMax(int startIndex, int count, IRange range) {
        SciListUtil.instance().minMax(getItemsArray(), startIndex, count, range);
    }

    @Override
    public void getMinMaxPositive(int startIndex, int count, IRange range) {
        SciListUtil.instance().minMaxPositive(getItemsArray(), startIndex, count, range);
    }

    /**
     * Always throws UnsupportedOperationException here, unlike java.util.AbstractList, whose
     * subList returns a view backed by this list.
     */
    @Override
    public List<Short> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(size);
        parcel.writeInt(items.length);
        int[] values = new int[items.length];
        for (int i = 0; i < values.length; i++) values[i] = items[i];
        parcel.writeIntArray(values);
    }
}
