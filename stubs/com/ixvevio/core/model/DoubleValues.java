// Stand-in for the ixvevio charting SDK (not served): a growable double[] that the chart fills
// without boxing; getItemsArray() is the backing array, of which the first size() values count.
package com.ixvevio.core.model;

import java.util.Arrays;

public final class DoubleValues implements IValues<Double> {
    private double[] items;
    private int size;

    public DoubleValues() {
        this(16);
    }

    public DoubleValues(int capacity) {
        items = new double[capacity];
    }

    public DoubleValues(double[] values) {
        items = values.clone();
        size = values.length;
    }

    public double[] getItemsArray() {
        return items;
    }

    @Override
    public int size() {
        return size;
    }

    /** Grows the backing array when needed; values past the old size are not cleared. */
    @Override
    public void setSize(int newSize) {
        if (newSize > items.length) items = Arrays.copyOf(items, Math.max(newSize, items.length * 2));
        size = newSize;
    }

    @Override
    public void clear() {
        size = 0;
    }

    /** Drops the backing array. */
    public void disposeItems() {
        items = new double[0];
        size = 0;
    }

    public double get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    public void set(int index, double value) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        items[index] = value;
    }

    public void add(double value) {
        setSize(size + 1);
        items[size - 1] = value;
    }

    /** Appends all values of the array. */
    public void add(double[] values) {
        int start = size;
        setSize(size + values.length);
        System.arraycopy(values, 0, items, start, values.length);
    }

    @Override
    public Class<Double> getValuesType() {
        return Double.class;
    }
}
