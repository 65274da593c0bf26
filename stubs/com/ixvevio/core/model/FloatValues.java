// Stand-in for the ixvevio charting SDK (not served): a growable float[] that the chart fills
// without boxing; getItemsArray() is the backing array, of which the first size() values count.
package com.ixvevio.core.model;

import java.util.Arrays;

public final class FloatValues implements IValues<Float> {
    private float[] items;
    private int size;

    public FloatValues() {
        this(16);
    }

    public FloatValues(int capacity) {
        items = new float[capacity];
    }

    public FloatValues(float[] values) {
        items = values.clone();
        size = values.length;
    }

    public float[] getItemsArray() {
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
        items = new float[0];
        size = 0;
    }

    public float get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    public void set(int index, float value) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        items[index] = value;
    }

    public void add(float value) {
        setSize(size + 1);
        items[size - 1] = value;
    }

    /** Appends all values of the array. */
    public void add(float[] values) {
        int start = size;
        setSize(size + values.length);
        System.arraycopy(values, 0, items, start, values.length);
    }

    @Override
    public Class<Float> getValuesType() {
        return Float.class;
    }
}
