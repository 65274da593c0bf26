/*
 * Registers one factory per supported element class (Double, Float, Long, Integer, Short, Byte and
 * Date) in a static map, and create/createSmart look up the caller's Class and ask that factory
 * for a plain or smart list of the requested capacity. Each list class keeps its elements in a
 * primitive array named items with a fill counter (count or size), grows it through ensureCapacity
 * and setCapacity, and bumps a modification counter (modCount or version) on every append, insert
 * and set and on removes and clears that change something. Searching, sortedness, even-spacing and
 * NaN checks, and copying into DoubleValues, are all passed to SciListUtil.instance() with the raw
 * array and explicit bounds. Smart subclasses work out sortedness over the whole populated range
 * and feed it into the three-argument findIndex. Date lists store long values and compare Date
 * arguments through getTime().
 */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.numerics.SearchMode;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; callers reach the nested list types only through the static create
 * methods, since the nested classes have package access.
 */
public final class SciListFactory {
    /**
     * Raw map keyed by exact Class objects, filled once by the static block below. A lookup
     * succeeds only for the seven boxed classes registered there, so create(double.class, n)
     * compiles (double.class is a Class<Double>) but finds no entry and throws.
     */
    private static final HashMap factories = new HashMap();

    @SuppressWarnings({"UnnecessaryBoxing", "unchecked"})
    public static <T extends Comparable<T>> ISciList<T> create(Class<T> type, int capacity) {
        // Unchecked cast of the raw map value. get returns null for any class that was never
        // registered, which the next check turns into an exception.
        ISciListFactory factory = (ISciListFactory) factories.get(type);
        if (factory == null) {
            // The message carries only the simple class name, so create(String.class, 10) fails
            // with "Type String is not supported by FifoBufferFactory".
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", type.getSimpleName()));
        }
        // The capacity is handed unchanged to the list constructor. The list starts empty and only
        // preallocates storage; it grows later on demand.
        return factory.newSciList(capacity);
    }

    /**
     * Same lookup and failure path as create, but returns the smart variant, which adds whole-list
     * sortedness and spacing queries on top of the plain list.
     */
    @Deprecated
    @SuppressWarnings({"UnnecessaryBoxing", "unchecked"})
    public static <T extends Comparable<T>> ISmartList<T> createSmart(Class<T> type, int capacity) {
        ISciListFactory factory = (ISciListFactory) factories.get(type);
        if (factory == null) {
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", type.getSimpleName()));
        }
        return factory.newSmartList(capacity);
    }

    static {
        // Each entry supplies both variants for its element type. The anonymous factories hold no
        // state, so one instance per type serves every call.
        factories.put(Double.class, new ISciListFactory<Double>() {
            public ISmartList newSmartList(int capacity) {
                return new SmartSciListDouble(capacity);
            }

            public ISciList newSciList(int capacity) {
                return new SciListDouble(capacity);
            }
        });

        factories.put(Float.class, new ISciListFactory<Float>() {
            public ISmartList newSmartList(int capacity) {
                return new SmartSciListFloat(capacity);
            }

            public ISciList newSciList(int capacity) {
                return new SciListFloat(capacity);
            }
        });

        factories.put(Long.class, new ISciListFactory<Long>() {
            public ISmartList newSmartList(int capacity) {
                return new SmartSciListLong(capacity);
            }

            public ISciList newSciList(int capacity) {
                return new SciListLong(capacity);
            }
        });

        factories.put(Integer.class, new ISciListFactory<Integer>() {
            public ISmartList newSmartList(int capacity) {
                return new SmartSciListInteger(capacity);
            }

            public ISciList newSciList(int capacity) {
                return new SciListInteger(capacity);
            }
        });

        factories.put(Short.class, new ISciListFactory<Short>() {
            public ISmartList newSmartList(int capacity) {
                return new SmartSciListShort(capacity);
            }

            public ISciList newSciList(int capacity) {
                return new SciListShort(capacity);
            }
        });

        factories.put(Byte.class, new ISciListFactory<Byte>() {
            public ISmartList newSmartList(int capacity) {
                return new SmartSciListByte(capacity);
            }

            public ISciList newSciList(int capacity) {
                return new SciListByte(capacity);
            }
        });

        // Date is registered like the numeric types, but its list classes store raw long values
        // internally. The Date objects themselves are not stored.
        factories.put(Date.class, new ISciListFactory<Date>() {
            public ISmartList newSmartList(int capacity) {
                return new SmartSciListDate(capacity);
            }

            public ISciList newSciList(int capacity) {
                return new SciListDate(capacity);
            }
        });
    }

    /**
     * Double list backed by a double[] named items. Only slots 0 to count-1 are live, and the
     * removal and clear paths below reset the slots they vacate to 0.
     */
    static class SciListDouble extends SciListBaseDouble {
        public static final Parcelable.Creator<SciListDouble> CREATOR =
                new Parcelable.Creator<SciListDouble>() {
                    @Override
                    public SciListDouble createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SciListDouble[] newArray(final int size) {
                        return new SciListDouble[size];
                    }
                };

        /**
         * Capacity sizes the initial backing array through the base constructor. The list starts
         * with count at 0.
         */
        public SciListDouble(int capacity) {
            super(capacity);
        }

        /**
         * Used only by subList. It builds a new list whose storage is filled by copying from the
         * source list, so later writes to either list do not show up in the other.
         */
        private SciListDouble(final SciListDouble source, final int start, final int end) {
            this(end - start);
            // Copies as many elements as the new items array holds, starting at index start in the
            // source array.
            System.arraycopy(source.items, start, this.items, 0, this.items.length);
            // Marks the copied span as live. For subList(2, 5) this sets count to 3.
            count = end - start;
        }

        SciListDouble(final Parcel parcel) {
            super(parcel);
        }

        /**
         * Grows only when every slot is used. For example, with items.length 4 and count 4,
         * appending asks for capacity 5 and the array doubles to 8.
         */
        @Override
        protected boolean appendValue(final double value) {
            if (count == items.length) {
                ensureCapacity(count + 1);
            }

            items[count++] = value;
            modCount++;

            return true;
        }

        @Override
        protected boolean appendArray(final double[] array, final int length) {
            // Calls ensureCapacity unconditionally. It is a no-op when the room already exists,
            // for example when length is 0.
            ensureCapacity(count + length);
            System.arraycopy(array, 0, items, count, length);
            count += length;

            // A single bump covers the whole bulk append, however many elements it added.
            modCount++;

            return true;
        }

        @Override
        protected boolean insertValue(final int index, final double value) {
            if (count == items.length) {
                ensureCapacity(count + 1);
            }
            // When index equals count the value lands at the end and nothing needs to move. For
            // example, inserting 9 at index 1 into [1,2,3] shifts 2 and 3 right to give [1,9,2,3].
            if (index < count) {
                System.arraycopy(items, index, items, index + 1, count - index);
            }
            items[index] = value;
            count++;

            modCount++;

            return true;
        }

        @Override
        protected boolean insertArray(int index, double[] array, int length) {
            ensureCapacity(count + length);
            // Opens a gap of length slots at index by moving the tail right. Both copies use the
            // same array, which arraycopy handles correctly because it behaves as if it copied
            // through a temporary buffer.
            System.arraycopy(items, index, items, index + length, count - index);
            System.arraycopy(array, 0, items, index, length);
            count += length;

            modCount++;

            return true;
        }

        @Override
        protected double setValue(final int index, final double newValue) {
            // Reads the old value before the write so it can be returned. count does not change.
            double oldValue = items[index];
            modCount++;
            items[index] = newValue;
            return oldValue;
        }

        @Override
        protected void setArray(final int index, final double[] newValues, final int length) {
            System.arraycopy(newValues, 0, items, index, length);
            modCount++;
        }

        @Override
        protected void removeItems(int index, int length) {
            // A zero or negative length returns early and leaves both the contents and modCount
            // untouched.
            if (length > 0)
            {
                // Shrinks count first so it marks the new end. For example, removing 2 items at
                // index 1 from 6 leaves count at 4, and items[3..6) moves down to items[1..4).
                count -= length;
                if (index < count) {
                    System.arraycopy(items, index + length, items, index, count - index);
                }

                // Zeroes the slots freed at the old tail. In the example above, those are slots 4
                // and 5.
                Arrays.fill(items, count, count + length, 0);

                modCount++;
            }
        }

        /**
         * Rejects shrinking below the live element count. It is called only from ensureCapacity,
         * which always passes a value above items.length, so the equal and zero cases below are
         * not reached from there.
         */
        private void setCapacity(int capacity) {
            if (capacity < count) {
                throw new IllegalArgumentException("capacity");
            }
            if (capacity != count) {
                if (capacity > 0) {
                    // Allocates through createArray and copies only the live prefix. The slots
                    // beyond count in the new array come from the fresh allocation.
                    double[] newItems = createArray(capacity);
                    if (count > 0) {
                        System.arraycopy(items, 0, newItems, 0, count);
                    }
                    items = newItems;
                    return;
                }
                // Reached only when capacity and count are both 0. It then swaps in an empty
                // array.
                items = createArray(0);
            }
        }

        // grows the backing array by doubling its length (starting at 4), or to the requested size if that is larger
        private void ensureCapacity(int minCapacity) {
            if (items.length < minCapacity) {
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                // Takes the larger of the doubled length and the request. For example, length 4
                // needing 5 gives 8, and length 4 needing 13 gives 13. If doubling overflows to a
                // negative int, the request wins.
                setCapacity(newCapacity >= minCapacity ? newCapacity : minCapacity);
            }
        }

        @Override
        protected double getValue(int index) {
            return items[index];
        }

        @Override
        public void getDoubleValues(DoubleValues destination, int index, int length) {
            // Sets the destination's size to length before its items array is handed to
            // SciListUtil. The copy of length values, starting at index, is done there.
            destination.setSize(length);
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), index, length);
        }

        @Override
        public void getDoubleValues(DoubleValues destination, IntegerValues indices) {
            // The destination ends up with one entry per index in indices. The actual gathering is
            // done by SciListUtil.
            final int total = indices.size();
            destination.setSize(total);
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), indices.getItemsArray(), total);
        }

        @Override
        public void clear() {
            // An empty list returns without changing modCount. Otherwise only the live range is
            // zeroed, and the backing array keeps its capacity.
            if (count > 0) {
                Arrays.fill(items, 0, count, 0);
                count = 0;
                modCount++;
            }
        }

        @Override
        public boolean containsNaN(final int startIndex, final int endIndex) {
            // Bounds are passed straight through. The caller picks the range, which is not clamped
            // to count here.
            return SciListUtil.instance().containsNaN(items, startIndex, endIndex);
        }

        @Override
        public List subList(final int fromIndex, final int toIndex) {
            // Validates against size(). fromIndex equal to toIndex is allowed and gives an empty
            // list. For example, subList(2, 5) on a list of 6 yields the three elements at indices
            // 2, 3 and 4.
            if (fromIndex < 0 || toIndex > size()) {
                throw new IndexOutOfBoundsException();
            }
            if (fromIndex > toIndex) {
                // A reversed range gives IllegalArgumentException rather than
                // IndexOutOfBoundsException, so callers see two different exception types for bad
                // ranges.
                throw new IllegalArgumentException();
            }
            return new SciListDouble(this, fromIndex, toIndex);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // Searches only the live range 0 to count. The caller states whether that range is
            // sorted ascending, and SciListUtil chooses its search strategy from that flag and
            // searchMode.
            return SciListUtil.instance().findIndex(items, 0, count, rangeIsSortedAscending, value, searchMode);
        }

        @Override
        public int findIndex(final Double value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // Unboxes via doubleValue(), so a null argument throws NullPointerException before any
            // search starts.
            return SciListUtil.instance().findIndex(items, 0, count, rangeIsSortedAscending, value.doubleValue(), searchMode);
        }

        @Override
        public double isEvenlySpaced(final int startIndex, final int endIndex, final double tolerance) {
            // Returns SciListUtil's numeric result unchanged. The smart subclass reads a
            // non-negative result as "evenly spaced".
            return SciListUtil.instance().calculateIsEvenlySpaced(items, startIndex, endIndex, tolerance);
        }

        @Override
        public boolean isSortedAscending(final int startIndex, final int endIndex) {
            return SciListUtil.instance().isSortedAscending(items, startIndex, endIndex);
        }

        @Override
        public int getStartIndex() {
            // Storage always begins at slot 0 of items, because every append writes at
            // items[count] and removals shift the tail down.
            return 0;
        }
    }

    /**
     * Adds the ISmartList queries, each of which covers the whole live range. No sortedness or
     * spacing result is cached, so every call recomputes it.
     */
    static class SmartSciListDouble extends SciListDouble implements ISmartList<Double> {
        public static final Parcelable.Creator<SmartSciListDouble> CREATOR =
                new Parcelable.Creator<SmartSciListDouble>() {
                    @Override
                    public SmartSciListDouble createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SmartSciListDouble[] newArray(final int size) {
                        return new SmartSciListDouble[size];
                    }
                };

        public SmartSciListDouble(int size) {
            super(size);
        }

        SmartSciListDouble(final Parcel parcel) {
            super(parcel);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode) {
            // Runs the full isSortedAscending pass over 0 to count before searching, so each call
            // scans the whole list once even when the data never changed.
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public int findIndex(final Double value, final SearchMode searchMode) {
            // With a Double argument, overload resolution picks the boxed three-argument
            // findIndex, which unboxes the value.
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Checks spacing over the whole live range with a fixed tolerance of 0.000125. Any
            // result of 0.0 or more counts as evenly spaced.
            return isEvenlySpaced(0, count, 0.000125) >= 0.0;
        }

        @Override
        public boolean isDataSortedAscending() {
            // Covers indices 0 to count, so an empty list is checked over an empty range.
            return isSortedAscending(0, count);
        }
    }

    /**
     * Float counterpart of the double list. It has the same counters, growth and removal logic,
     * with a float[] backing array.
     */
    static class SciListFloat extends SciListBaseFloat {
        public static final Parcelable.Creator<SciListFloat> CREATOR =
                new Parcelable.Creator<SciListFloat>() {
                    @Override
                    public SciListFloat createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SciListFloat[] newArray(final int size) {
                        return new SciListFloat[size];
                    }
                };

        public SciListFloat(int capacity) {
            super(capacity);
        }

        private SciListFloat(final SciListFloat source, final int start, final int end) {
            this(end - start);
            // Copies as many floats as the new array holds, starting at start. count is then set
            // to the span length.
            System.arraycopy(source.items, start, this.items, 0, this.items.length);
            count = end - start;
        }

        SciListFloat(final Parcel parcel) {
            super(parcel);
        }

        @Override
        protected boolean appendValue(final float value) {
            if (count == items.length) {
                ensureCapacity(count + 1);
            }

            items[count++] = value;
            modCount++;

            return true;
        }

        @Override
        protected boolean appendArray(final float[] array, final int length) {
            ensureCapacity(count + length);
            System.arraycopy(array, 0, items, count, length);
            count += length;

            modCount++;

            return true;
        }

        @Override
        protected boolean insertValue(final int index, final float value) {
            if (count == items.length) {
                ensureCapacity(count + 1);
            }
            if (index < count) {
                System.arraycopy(items, index, items, index + 1, count - index);
            }
            items[index] = value;
            count++;

            modCount++;

            return true;
        }

        @Override
        protected boolean insertArray(int index, float[] array, int length) {
            ensureCapacity(count + length);
            // Shifts the tail right by length without checking index first. At index equal to
            // count the shift copies nothing.
            System.arraycopy(items, index, items, index + length, count - index);
            System.arraycopy(array, 0, items, index, length);
            count += length;

            modCount++;

            return true;
        }

        @Override
        protected float setValue(final int index, final float newValue) {
            // Returns the replaced float. Both bulk and single sets leave count unchanged.
            float oldValue = items[index];
            modCount++;
            items[index] = newValue;
            return oldValue;
        }

        @Override
        protected void setArray(final int index, final float[] newValues, final int length) {
            // Writes in place. The caller must ensure index + length fits within the current
            // array, because nothing grows here.
            System.arraycopy(newValues, 0, items, index, length);
            modCount++;
        }

        @Override
        protected void removeItems(int index, int length) {
            if (length > 0)
            {
                // Shrinks count, moves the remaining tail down over the gap, then zeroes the freed
                // tail slots.
                count -= length;
                if (index < count) {
                    System.arraycopy(items, index + length, items, index, count - index);
                }

                // Zeroes the slots from the new count up to the old count.
                Arrays.fill(items, count, count + length, 0);

                modCount++;
            }
        }

        /**
         * Fails when asked to drop below count. Otherwise it allocates through createArray and
         * copies the live prefix.
         */
        private void setCapacity(int capacity) {
            if (capacity < count) {
                throw new IllegalArgumentException("capacity");
            }
            if (capacity != count) {
                if (capacity > 0) {
                    float[] newItems = createArray(capacity);
                    if (count > 0) {
                        System.arraycopy(items, 0, newItems, 0, count);
                    }
                    items = newItems;
                    return;
                }
                items = createArray(0);
            }
        }

        // grows the backing array by doubling its length (starting at 4), or to the requested size if that is larger
        private void ensureCapacity(int minCapacity) {
            if (items.length < minCapacity) {
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                // For example, an empty array needing 1 becomes 4, and length 4 needing 13 becomes
                // 13.
                setCapacity(newCapacity >= minCapacity ? newCapacity : minCapacity);
            }
        }

        @Override
        protected float getValue(int index) {
            return items[index];
        }

        @Override
        public void getDoubleValues(DoubleValues destination, int index, int length) {
            // Sets the destination's size to length, then lets SciListUtil widen and copy the
            // float values.
            destination.setSize(length);
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), index, length);
        }

        @Override
        public void getDoubleValues(DoubleValues destination, IntegerValues indices) {
            // The destination size becomes the number of indices. The gathering itself is done by
            // SciListUtil.
            final int total = indices.size();
            destination.setSize(total);
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), indices.getItemsArray(), total);
        }

        @Override
        public void clear() {
            // Skips all work on an empty list, so clearing twice bumps modCount only once.
            if (count > 0) {
                Arrays.fill(items, 0, count, 0);
                count = 0;
                modCount++;
            }
        }

        @Override
        public boolean containsNaN(final int startIndex, final int endIndex) {
            // Delegates to the float overload of SciListUtil.containsNaN over the caller's range.
            return SciListUtil.instance().containsNaN(items, startIndex, endIndex);
        }

        @Override
        public List subList(final int fromIndex, final int toIndex) {
            // Same validation as the double list: IndexOutOfBoundsException for out-of-range ends,
            // IllegalArgumentException when fromIndex is greater than toIndex.
            if (fromIndex < 0 || toIndex > size()) {
                throw new IndexOutOfBoundsException();
            }
            if (fromIndex > toIndex) {
                throw new IllegalArgumentException();
            }
            return new SciListFloat(this, fromIndex, toIndex);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // Narrows the double to float before searching. For example, 0.1 becomes the nearest
            // float, which reads back as 0.10000000149011612, so a search key can differ slightly
            // from its double form.
            return SciListUtil.instance().findIndex(items, 0, count, rangeIsSortedAscending, (float) value, searchMode);
        }

        @Override
        public int findIndex(final Float value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // floatValue() on a null Float throws NullPointerException.
            return SciListUtil.instance().findIndex(items, 0, count, rangeIsSortedAscending, value.floatValue(), searchMode);
        }

        @Override
        public double isEvenlySpaced(final int startIndex, final int endIndex, final double tolerance) {
            return SciListUtil.instance().calculateIsEvenlySpaced(items, startIndex, endIndex, tolerance);
        }

        @Override
        public boolean isSortedAscending(final int startIndex, final int endIndex) {
            return SciListUtil.instance().isSortedAscending(items, startIndex, endIndex);
        }

        @Override
        public int getStartIndex() {
            // Data begins at slot 0, as in every list type here.
            return 0;
        }
    }

    /**
     * Smart float list. Each query below scans the whole live range on every call.
     */
    static class SmartSciListFloat extends SciListFloat implements ISmartList<Float> {
        public static final Parcelable.Creator<SmartSciListFloat> CREATOR =
                new Parcelable.Creator<SmartSciListFloat>() {
                    @Override
                    public SmartSciListFloat createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SmartSciListFloat[] newArray(final int size) {
                        return new SmartSciListFloat[size];
                    }
                };

        public SmartSciListFloat(int size) {
            super(size);
        }

        SmartSciListFloat(final Parcel parcel) {
            super(parcel);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode) {
            // The sortedness flag passed on comes from a fresh full-range check.
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public int findIndex(final Float value, final SearchMode searchMode) {
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Uses the same 0.000125 tolerance and the same non-negative rule as the double
            // variant.
            return isEvenlySpaced(0, count, 0.000125) >= 0.0;
        }

        @Override
        public boolean isDataSortedAscending() {
            return isSortedAscending(0, count);
        }
    }

    /**
     * Long list. Here the fill counter is named size and the hooks are appendItem, insertItem,
     * setItem and replaceItems, but the logic matches the double list.
     */
    static class SciListLong extends SciListBaseLong {
        public static final Parcelable.Creator<SciListLong> CREATOR =
                new Parcelable.Creator<SciListLong>() {
                    @Override
                    public SciListLong createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SciListLong[] newArray(final int size) {
                        return new SciListLong[size];
                    }
                };

        public SciListLong(final int capacity) {
            super(capacity);
        }

        private SciListLong(final SciListLong source, final int start, final int end) {
            this(end - start);
            // Copies as many elements as the new array holds, starting at start, then sets size to
            // end - start.
            System.arraycopy(source.items, start, this.items, 0, this.items.length);
            size = end - start;
        }

        SciListLong(final Parcel parcel) {
            super(parcel);
        }

        @Override
        protected boolean appendItem(long item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = item;
            modCount++;

            return true;
        }

        @Override
        protected boolean appendItems(long[] items, int length) {
            ensureCapacity(size + length);
            // Copies the caller's first length values to the end of this list's storage.
            System.arraycopy(items, 0, this.items, size, length);
            size += length;

            modCount++;

            return true;
        }

        @Override
        protected boolean insertItem(int index, long item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }
            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }
            items[index] = item;
            size++;

            modCount++;

            return true;
        }

        @Override
        protected boolean insertItems(int index, long[] items, int length) {
            ensureCapacity(size + length);
            // Reads and writes this.items on both sides to open the gap. The caller's array is
            // copied into that gap on the next line.
            System.arraycopy(this.items, index, this.items, index + length, size - index);
            System.arraycopy(items, 0, this.items, index, length);
            size += length;

            modCount++;

            return true;
        }

        @Override
        protected long setItem(int index, long newItem) {
            // Returns the previous long. size does not change.
            long oldItem = items[index];
            modCount++;
            items[index] = newItem;
            return oldItem;
        }

        @Override
        protected void replaceItems(int index, long[] newItems, int length) {
            // Overwrites in place without growing the array or changing size.
            System.arraycopy(newItems, 0, items, index, length);
            modCount++;
        }

        @Override
        protected void removeItems(int index, int length) {
            if (length > 0)
            {
                // Shrinks size, moves the tail down over the removed span, and then zeroes the
                // freed slots.
                size -= length;
                if (index < size) {
                    System.arraycopy(items, index + length, items, index, size - index);
                }

                // The int literal 0 widens to long here, so no cast is needed, unlike in the short
                // and byte lists.
                Arrays.fill(items, size, size + length, 0);

                modCount++;
            }
        }

        /**
         * Uses createItemsArray for allocation and otherwise follows the same rules as the double
         * list's setCapacity.
         */
        private void setCapacity(int capacity) {
            if (capacity < size) {
                throw new IllegalArgumentException("capacity");
            }
            if (capacity != size) {
                if (capacity > 0) {
                    long[] newItems = createItemsArray(capacity);
                    if (size > 0) {
                        System.arraycopy(items, 0, newItems, 0, size);
                    }
                    items = newItems;
                    return;
                }
                items = createItemsArray(0);
            }
        }

        // grows the backing array by doubling its length (starting at 4), or to the requested size if that is larger
        private void ensureCapacity(int minCapacity) {
            if (items.length < minCapacity) {
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                // For example, length 4 needing 6 gives 8.
                setCapacity(newCapacity >= minCapacity ? newCapacity : minCapacity);
            }
        }

        @Override
        protected long getItem(int index) {
            return items[index];
        }

        @Override
        public void getDoubleValues(DoubleValues destination, int index, int length) {
            destination.setSize(length);
            // SciListUtil converts the long values to double as it copies them into the
            // destination.
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), index, length);
        }

        @Override
        public void getDoubleValues(DoubleValues destination, IntegerValues indices) {
            final int total = indices.size();
            destination.setSize(total);
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), indices.getItemsArray(), total);
        }

        @Override
        public void clear() {
            // An empty list keeps its modCount. Otherwise the live range is zeroed and size is
            // reset.
            if (size > 0) {
                Arrays.fill(items, 0, size, 0);
                size = 0;
                modCount++;
            }
        }

        @Override
        public boolean containsNaN(final int startIndex, final int endIndex) {
            return SciListUtil.instance().containsNaN(items, startIndex, endIndex);
        }

        @Override
        public List subList(int fromIndex, int toIndex) {
            // Validates the range against size() before building the copy.
            if (fromIndex < 0 || toIndex > size()) {
                throw new IndexOutOfBoundsException();
            }
            if (fromIndex > toIndex) {
                throw new IllegalArgumentException();
            }
            return new SciListLong(this, fromIndex, toIndex);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // The cast truncates toward zero, so 1.9 searches for 1 and -1.9 for -1, and NaN
            // becomes 0.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, (long) value, searchMode);
        }

        @Override
        public int findIndex(final Long value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // longValue() on a null Long throws NullPointerException.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, value.longValue(), searchMode);
        }

        @Override
        public double isEvenlySpaced(final int startIndex, final int endIndex, final double tolerance) {
            return SciListUtil.instance().calculateIsEvenlySpaced(items, startIndex, endIndex, tolerance);
        }

        @Override
        public boolean isSortedAscending(final int startIndex, final int endIndex) {
            return SciListUtil.instance().isSortedAscending(items, startIndex, endIndex);
        }

        @Override
        public int getStartIndex() {
            return 0;
        }
    }

    /**
     * Smart long list. Sortedness and spacing are computed over 0 to size on each call.
     */
    static class SmartSciListLong extends SciListLong implements ISmartList<Long> {
        public static final Parcelable.Creator<SmartSciListLong> CREATOR =
                new Parcelable.Creator<SmartSciListLong>() {
                    @Override
                    public SmartSciListLong createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SmartSciListLong[] newArray(final int size) {
                        return new SmartSciListLong[size];
                    }
                };

        public SmartSciListLong(int size) {
            super(size);
        }

        SmartSciListLong(final Parcel parcel) {
            super(parcel);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode) {
            // A double argument picks the double overload, which truncates it to long before
            // searching.
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public int findIndex(final Long value, final SearchMode searchMode) {
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Spacing is judged on the long values with tolerance 0.000125. A non-negative result
            // means evenly spaced.
            return isEvenlySpaced(0, size, 0.000125) >= 0.0;
        }

        @Override
        public boolean isDataSortedAscending() {
            return isSortedAscending(0, size);
        }
    }

    /**
     * Integer list backed by an int[], with size as its counter and modCount bumped on every
     * change.
     */
    static class SciListInteger extends SciListBaseInteger {
        public static final Parcelable.Creator<SciListInteger> CREATOR =
                new Parcelable.Creator<SciListInteger>() {
                    @Override
                    public SciListInteger createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SciListInteger[] newArray(final int size) {
                        return new SciListInteger[size];
                    }
                };

        public SciListInteger(final int capacity) {
            super(capacity);
        }

        private SciListInteger(final SciListInteger source, final int start, final int end) {
            this(end - start);
            // Copies as many elements as the new array holds, starting at start. size is then set
            // to the span.
            System.arraycopy(source.items, start, this.items, 0, this.items.length);
            size = end - start;
        }

        SciListInteger(final Parcel parcel) {
            super(parcel);
        }

        @Override
        protected boolean appendItem(int item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = item;
            modCount++;

            return true;
        }

        @Override
        protected boolean appendItems(int[] items, int length) {
            ensureCapacity(size + length);
            System.arraycopy(items, 0, this.items, size, length);
            size += length;

            modCount++;

            return true;
        }

        @Override
        protected boolean insertItem(int index, int item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }
            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }
            items[index] = item;
            size++;

            modCount++;

            return true;
        }

        @Override
        protected boolean insertItems(int index, int[] items, int length) {
            ensureCapacity(size + length);
            // Opens a gap of length slots at index within this.items, moving the tail right.
            System.arraycopy(this.items, index, this.items, index + length, size - index);
            System.arraycopy(items, 0, this.items, index, length);
            size += length;

            modCount++;

            return true;
        }

        @Override
        protected int setItem(int index, int newItem) {
            // Captures the old int so it can be returned, then writes the new one.
            int oldItem = items[index];
            modCount++;
            items[index] = newItem;

            return oldItem;
        }

        @Override
        protected void replaceItems(int index, int[] newItems, int length) {
            System.arraycopy(newItems, 0, items, index, length);
            modCount++;
        }

        @Override
        protected void removeItems(int index, int length) {
            if (length > 0)
            {
                // For example, with size 5, removing 1 item at index 4 drops size to 4. Since
                // index is not less than size, nothing shifts, and only slot 4 is zeroed.
                size -= length;
                if (index < size) {
                    System.arraycopy(items, index + length, items, index, size - index);
                }

                Arrays.fill(items, size, size + length, 0);

                modCount++;
            }
        }

        /**
         * Rejects a capacity below size. When growing, it copies only the live prefix into the new
         * array from createItemsArray.
         */
        private void setCapacity(int capacity) {
            if (capacity < size) {
                throw new IllegalArgumentException("capacity");
            }
            if (capacity != size) {
                if (capacity > 0) {
                    int[] newItems = createItemsArray(capacity);
                    if (size > 0) {
                        System.arraycopy(items, 0, newItems, 0, size);
                    }
                    items = newItems;
                    return;
                }
                items = createItemsArray(0);
            }
        }

        // grows the backing array by doubling its length (starting at 4), or to the requested size if that is larger
        private void ensureCapacity(int minCapacity) {
            if (items.length < minCapacity) {
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                // For example, length 8 needing 9 gives 16.
                setCapacity(newCapacity >= minCapacity ? newCapacity : minCapacity);
            }
        }

        @Override
        protected int getItem(int index) {
            return items[index];
        }

        @Override
        public void getDoubleValues(DoubleValues destination, int index, int length) {
            destination.setSize(length);
            // this.items and items refer to the same field here, because no parameter shadows it
            // in this method.
            SciListUtil.instance().getValues(this.items, 0, destination.getItemsArray(), index, length);
        }

        @Override
        public void getDoubleValues(DoubleValues destination, IntegerValues indices) {
            final int total = indices.size();
            destination.setSize(total);
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), indices.getItemsArray(), total);
        }

        @Override
        public void clear() {
            if (size > 0) {
                // Zeroes only the live range. The capacity of the backing array is kept.
                Arrays.fill(items, 0, size, 0);
                size = 0;
                modCount++;
            }
        }

        @Override
        public boolean containsNaN(final int startIndex, final int endIndex) {
            return SciListUtil.instance().containsNaN(items, startIndex, endIndex);
        }

        @Override
        public List subList(int fromIndex, int toIndex) {
            // Same two-exception validation as the other list types.
            if (fromIndex < 0 || toIndex > size()) {
                throw new IndexOutOfBoundsException();
            }
            if (fromIndex > toIndex) {
                throw new IllegalArgumentException();
            }
            return new SciListInteger(this, fromIndex, toIndex);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode, boolean rangeIsSortedAscending) {
            // The cast truncates toward zero and saturates, so 2.7 becomes 2 and 3.0e9 becomes
            // Integer.MAX_VALUE before the search.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, (int) value, searchMode);
        }

        @Override
        public int findIndex(final Integer value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // intValue() on a null Integer throws NullPointerException.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, value.intValue(), searchMode);
        }

        @Override
        public double isEvenlySpaced(final int startIndex, final int endIndex, final double tolerance) {
            return SciListUtil.instance().calculateIsEvenlySpaced(items, startIndex, endIndex, tolerance);
        }

        @Override
        public boolean isSortedAscending(final int startIndex, final int endIndex) {
            return SciListUtil.instance().isSortedAscending(items, startIndex, endIndex);
        }

        @Override
        public int getStartIndex() {
            return 0;
        }
    }

    /**
     * Smart int list. Each call recomputes sortedness or spacing over 0 to size.
     */
    static class SmartSciListInteger extends SciListInteger implements ISmartList<Integer> {
        public static final Parcelable.Creator<SmartSciListInteger> CREATOR =
                new Parcelable.Creator<SmartSciListInteger>() {
                    @Override
                    public SmartSciListInteger createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SmartSciListInteger[] newArray(final int size) {
                        return new SmartSciListInteger[size];
                    }
                };

        public SmartSciListInteger(int size) {
            super(size);
        }

        SmartSciListInteger(final Parcel parcel) {
            super(parcel);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode) {
            // Runs a full sortedness pass, then searches with the truncated int key.
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public int findIndex(final Integer value, final SearchMode searchMode) {
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Uses the same tolerance and non-negative test as the other smart lists.
            return isEvenlySpaced(0, size, 0.000125) >= 0.0;
        }

        @Override
        public boolean isDataSortedAscending() {
            return isSortedAscending(0, size);
        }
    }

    /**
     * Short list backed by a short[], with the same counters and growth rules as the int list.
     */
    static class SciListShort extends SciListBaseShort {
        public static final Parcelable.Creator<SciListShort> CREATOR =
                new Parcelable.Creator<SciListShort>() {
                    @Override
                    public SciListShort createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SciListShort[] newArray(final int size) {
                        return new SciListShort[size];
                    }
                };

        public SciListShort(final int capacity) {
            super(capacity);
        }

        private SciListShort(final SciListShort source, final int start, final int end) {
            this(end - start);
            // Copies as many elements as the new array holds, starting at start. size is then set
            // to end - start.
            System.arraycopy(source.items, start, this.items, 0, this.items.length);
            size = end - start;
        }

        SciListShort(final Parcel parcel) {
            super(parcel);
        }

        @Override
        protected boolean appendItem(short item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = item;
            modCount++;

            return true;
        }

        @Override
        protected boolean appendItems(short[] items, int length) {
            ensureCapacity(size + length);
            System.arraycopy(items, 0, this.items, size, length);
            size += length;

            modCount++;

            return true;
        }

        @Override
        protected boolean insertItem(int index, short item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }
            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }
            items[index] = item;
            size++;

            modCount++;

            return true;
        }

        @Override
        protected boolean insertItems(int index, short[] items, int length) {
            ensureCapacity(size + length);
            // Moves the tail right by length inside this.items to open the insertion gap.
            System.arraycopy(this.items, index, this.items, index + length, size - index);
            System.arraycopy(items, 0, this.items, index, length);
            size += length;

            modCount++;

            return true;
        }

        @Override
        protected short setItem(int index, short newItem) {
            // Returns the replaced short and leaves size unchanged.
            short oldItem = items[index];
            modCount++;
            items[index] = newItem;

            return oldItem;
        }

        @Override
        protected void replaceItems(int index, short[] newItems, int length) {
            System.arraycopy(newItems, 0, items, index, length);
            modCount++;
        }

        @Override
        protected void removeItems(int index, int length) {
            if (length > 0)
            {
                // Shrinks size, shifts the remaining tail down, then clears the freed slots.
                size -= length;
                if (index < size) {
                    System.arraycopy(items, index + length, items, index, size - index);
                }

                // The (short) cast is required. Arrays.fill for short[] takes a short, and an int
                // argument would not convert to it in a method call.
                Arrays.fill(items, size, size + length, (short) 0);

                modCount++;
            }
        }

        /**
         * Allocates through createArray. Asking for a capacity below size throws
         * IllegalArgumentException.
         */
        private void setCapacity(int capacity) {
            if (capacity < size) {
                throw new IllegalArgumentException("capacity");
            }
            if (capacity != size) {
                if (capacity > 0) {
                    short[] newItems = createArray(capacity);
                    if (size > 0) {
                        System.arraycopy(items, 0, newItems, 0, size);
                    }
                    items = newItems;
                    return;
                }
                items = createArray(0);
            }
        }

        // grows the backing array by doubling its length (starting at 4), or to the requested size if that is larger
        private void ensureCapacity(int minCapacity) {
            if (items.length < minCapacity) {
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                // For example, an empty array needing 3 becomes 4.
                setCapacity(newCapacity >= minCapacity ? newCapacity : minCapacity);
            }
        }

        @Override
        protected short getItem(int index) {
            return items[index];
        }

        @Override
        public void getDoubleValues(DoubleValues destination, int index, int length) {
            destination.setSize(length);
            // SciListUtil widens the short values to double while filling the destination.
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), index, length);
        }

        @Override
        public void getDoubleValues(DoubleValues destination, IntegerValues indices) {
            final int total = indices.size();
            destination.setSize(total);
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), indices.getItemsArray(), total);
        }

        @Override
        public void clear() {
            if (size > 0) {
                // Uses the same short cast as removeItems, for the same overload reason.
                Arrays.fill(items, 0, size, (short) 0);
                size = 0;
                modCount++;
            }
        }

        @Override
        public boolean containsNaN(final int startIndex, final int endIndex) {
            return SciListUtil.instance().containsNaN(items, startIndex, endIndex);
        }

        @Override
        public List subList(int fromIndex, int toIndex) {
            // Validates the range against size() before building the copy.
            if (fromIndex < 0 || toIndex > size()) {
                throw new IndexOutOfBoundsException();
            }
            if (fromIndex > toIndex) {
                throw new IllegalArgumentException();
            }
            return new SciListShort(this, fromIndex, toIndex);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // The double is narrowed through int to short, which wraps. For example, 70000.0
            // becomes 70000 and then 4464, which may not be the value the caller intended to
            // search for.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, (short) (int) value, searchMode);
        }

        @Override
        public int findIndex(final Short value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // shortValue() on a null Short throws NullPointerException.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, value.shortValue(), searchMode);
        }

        @Override
        public double isEvenlySpaced(final int startIndex, final int endIndex, final double tolerance) {
            return SciListUtil.instance().calculateIsEvenlySpaced(items, startIndex, endIndex, tolerance);
        }

        @Override
        public boolean isSortedAscending(final int startIndex, final int endIndex) {
            return SciListUtil.instance().isSortedAscending(items, startIndex, endIndex);
        }

        @Override
        public int getStartIndex() {
            return 0;
        }
    }

    /**
     * Smart short list. Its queries recompute over 0 to size on every call.
     */
    static class SmartSciListShort extends SciListShort implements ISmartList<Short> {
        public static final Parcelable.Creator<SmartSciListShort> CREATOR =
                new Parcelable.Creator<SmartSciListShort>() {
                    @Override
                    public SmartSciListShort createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SmartSciListShort[] newArray(final int size) {
                        return new SmartSciListShort[size];
                    }
                };

        public SmartSciListShort(int size) {
            super(size);
        }

        SmartSciListShort(final Parcel parcel) {
            super(parcel);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode) {
            // The sortedness check runs first, and its result is passed on to the three-argument
            // search.
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public int findIndex(final Short value, final SearchMode searchMode) {
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Checks spacing over the whole list with tolerance 0.000125.
            return isEvenlySpaced(0, size, 0.000125) >= 0.0;
        }

        @Override
        public boolean isDataSortedAscending() {
            return isSortedAscending(0, size);
        }
    }

    /**
     * Byte list backed by a byte[]. Its modification counter is named version, and its set hooks
     * are replaceItem and setItems.
     */
    static class SciListByte extends SciListBaseByte {
        public static final Parcelable.Creator<SciListByte> CREATOR =
                new Parcelable.Creator<SciListByte>() {
                    @Override
                    public SciListByte createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SciListByte[] newArray(final int size) {
                        return new SciListByte[size];
                    }
                };

        public SciListByte(final int capacity) {
            super(capacity);
        }

        private SciListByte(final SciListByte source, final int start, final int end) {
            this(end - start);
            // Copies as many bytes as the new array holds, starting at start, then sets size to
            // the span.
            System.arraycopy(source.items, start, this.items, 0, this.items.length);
            size = end - start;
        }

        SciListByte(final Parcel parcel) {
            super(parcel);
        }

        @Override
        protected boolean appendItem(byte item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = item;
            // Bumps version, this type's modification counter, after each single append.
            version++;

            return true;
        }

        @Override
        protected boolean appendItems(byte[] items, int length) {
            ensureCapacity(size + length);
            System.arraycopy(items, 0, this.items, size, length);
            size += length;

            version++;

            return true;
        }

        @Override
        protected boolean insertItem(int index, byte item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }
            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }
            items[index] = item;
            size++;

            version++;

            return true;
        }

        @Override
        protected boolean insertItems(int index, byte[] items, int length) {
            ensureCapacity(size + length);
            // Opens a gap of length slots at index by moving the tail within this.items.
            System.arraycopy(this.items, index, this.items, index + length, size - index);
            System.arraycopy(items, 0, this.items, index, length);
            size += length;

            version++;

            return true;
        }

        @Override
        protected byte replaceItem(int index, byte newItem) {
            // Reads the old byte before overwriting it, and returns it.
            byte oldItem = items[index];
            version++;
            items[index] = newItem;

            return oldItem;
        }

        @Override
        protected void setItems(int index, byte[] newItems, int length) {
            // Writes length bytes in place. Neither size nor capacity changes.
            System.arraycopy(newItems, 0, items, index, length);
            version++;
        }

        @Override
        protected void removeItems(int index, int length) {
            if (length > 0)
            {
                // Shrinks size, moves the tail down over the removed span, then zeroes the freed
                // slots.
                size -= length;
                if (index < size) {
                    System.arraycopy(items, index + length, items, index, size - index);
                }

                // The (byte) cast is needed because the byte[] overload of Arrays.fill takes a
                // byte argument.
                Arrays.fill(items, size, size + length, (byte)0);

                version++;
            }
        }

        /**
         * Allocates through newArray2 and copies the live prefix. A capacity below size throws
         * IllegalArgumentException.
         */
        private void setCapacity(int capacity) {
            if (capacity < size) {
                throw new IllegalArgumentException("capacity");
            }
            if (capacity != size) {
                if (capacity > 0) {
                    byte[] newItems = newArray2(capacity);
                    if (size > 0) {
                        System.arraycopy(items, 0, newItems, 0, size);
                    }
                    items = newItems;
                    return;
                }
                items = newArray2(0);
            }
        }

        // grows the backing array by doubling its length (starting at 4), or to the requested size if that is larger
        private void ensureCapacity(int minCapacity) {
            if (items.length < minCapacity) {
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                // For example, length 16 needing 17 gives 32.
                setCapacity(newCapacity >= minCapacity ? newCapacity : minCapacity);
            }
        }

        @Override
        protected byte getItem(int index) {
            return items[index];
        }

        @Override
        public void getDoubleValues(DoubleValues destination, int index, int length) {
            destination.setSize(length);
            // SciListUtil widens the byte values to double in the destination.
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), index, length);
        }

        @Override
        public void getDoubleValues(DoubleValues destination, IntegerValues indices) {
            final int total = indices.size();
            destination.setSize(total);
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), indices.getItemsArray(), total);
        }

        @Override
        public void clear() {
            if (size > 0) {
                // Zeroes the live bytes with a byte fill value, resets size, and bumps version
                // only when something was cleared.
                Arrays.fill(items, 0, size, (byte)0);
                size = 0;
                version++;
            }
        }

        @Override
        public boolean containsNaN(final int startIndex, final int endIndex) {
            return SciListUtil.instance().containsNaN(items, startIndex, endIndex);
        }

        @Override
        public List subList(int fromIndex, int toIndex) {
            // Validates the range against size() before building the copy.
            if (fromIndex < 0 || toIndex > size()) {
                throw new IndexOutOfBoundsException();
            }
            if (fromIndex > toIndex) {
                throw new IllegalArgumentException();
            }
            return new SciListByte(this, fromIndex, toIndex);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // The double is narrowed through int to byte, which wraps. For example, 300.0 becomes
            // 44, and 1.9 becomes 1.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, (byte) (int) value, searchMode);
        }

        @Override
        public int findIndex(final Byte value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // byteValue() on a null Byte throws NullPointerException.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, value.byteValue(), searchMode);
        }

        @Override
        public double isEvenlySpaced(final int startIndex, final int endIndex, final double tolerance) {
            return SciListUtil.instance().calculateIsEvenlySpaced(items, startIndex, endIndex, tolerance);
        }

        @Override
        public boolean isSortedAscending(final int startIndex, final int endIndex) {
            return SciListUtil.instance().isSortedAscending(items, startIndex, endIndex);
        }

        @Override
        public int getStartIndex() {
            return 0;
        }
    }

    /**
     * Smart byte list. Its queries recompute over 0 to size each time.
     */
    static class SmartSciListByte extends SciListByte implements ISmartList<Byte> {
        public static final Parcelable.Creator<SmartSciListByte> CREATOR =
                new Parcelable.Creator<SmartSciListByte>() {
                    @Override
                    public SmartSciListByte createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SmartSciListByte[] newArray(final int size) {
                        return new SmartSciListByte[size];
                    }
                };

        public SmartSciListByte(int size) {
            super(size);
        }

        SmartSciListByte(final Parcel parcel) {
            super(parcel);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode) {
            // Runs a full sortedness pass before the search on every call.
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public int findIndex(final Byte value, final SearchMode searchMode) {
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Uses tolerance 0.000125. A non-negative result counts as evenly spaced.
            return isEvenlySpaced(0, size, 0.000125) >= 0.0;
        }

        @Override
        public boolean isDataSortedAscending() {
            return isSortedAscending(0, size);
        }
    }

    /**
     * Date list whose storage is a long[]. It keeps size and version like the byte list, and
     * compares Date arguments through their getTime() values.
     */
    static class SciListDate extends SciListBaseDate {
        public static final Parcelable.Creator<SciListDate> CREATOR =
                new Parcelable.Creator<SciListDate>() {
                    @Override
                    public SciListDate createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SciListDate[] newArray(final int size) {
                        return new SciListDate[size];
                    }
                };

        public SciListDate(final int capacity) {
            super(capacity);
        }

        private SciListDate(final SciListDate source, final int start, final int end) {
            this(end - start);
            // Copies as many long values as the new array holds, starting at start, then sets size
            // to end - start.
            System.arraycopy(source.items, start, this.items, 0, this.items.length);
            size = end - start;
        }

        SciListDate(final Parcel parcel) {
            super(parcel);
        }

        @Override
        protected boolean appendItem(long item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = item;
            version++;

            return true;
        }

        @Override
        protected boolean appendItems(long[] items, int length) {
            ensureCapacity(size + length);
            System.arraycopy(items, 0, this.items, size, length);
            size += length;

            version++;

            return true;
        }

        @Override
        protected boolean insertItem(int index, long item) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }
            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }
            items[index] = item;
            size++;

            version++;

            return true;
        }

        @Override
        protected boolean insertItems(int index, long[] items, int length) {
            ensureCapacity(size + length);
            // Moves the tail right by length inside this.items before the caller's values are
            // copied in.
            System.arraycopy(this.items, index, this.items, index + length, size - index);
            System.arraycopy(items, 0, this.items, index, length);
            size += length;

            version++;

            return true;
        }

        @Override
        protected long replaceItem(int index, long newItem) {
            // Returns the previous stored long, not a Date.
            long oldItem = items[index];
            version++;
            items[index] = newItem;

            return oldItem;
        }

        @Override
        protected void setItems(int index, long[] newItems, int length) {
            System.arraycopy(newItems, 0, items, index, length);
            version++;
        }

        @Override
        protected void removeItems(int index, int length) {
            if (length > 0)
            {
                // Shrinks size, moves the tail down over the removed span, then zeroes the freed
                // slots.
                size -= length;
                if (index < size) {
                    System.arraycopy(items, index + length, items, index, size - index);
                }

                Arrays.fill(items, size, size + length, 0);

                version++;
            }
        }

        private void setCapacity(int capacity) {
            if (capacity < size) {
                throw new IllegalArgumentException("capacity");
            }
            if (capacity != size) {
                if (capacity > 0) {
                    // Allocates through newArray3. Only the live prefix is carried over into the
                    // new array.
                    long[] newItems = newArray3(capacity);
                    if (size > 0) {
                        System.arraycopy(items, 0, newItems, 0, size);
                    }
                    items = newItems;
                    return;
                }
                items = newArray3(0);
            }
        }

        // grows the backing array by doubling its length (starting at 4), or to the requested size if that is larger
        private void ensureCapacity(int minCapacity) {
            if (items.length < minCapacity) {
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                // For example, length 4 needing 5 gives 8, the same doubling rule as every other
                // list here.
                setCapacity(newCapacity >= minCapacity ? newCapacity : minCapacity);
            }
        }

        @Override
        protected long getItem(int index) {
            return items[index];
        }

        @Override
        public void getDoubleValues(DoubleValues destination, int index, int length) {
            destination.setSize(length);
            // SciListUtil converts the stored longs to double for the destination.
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), index, length);
        }

        @Override
        public void getDoubleValues(DoubleValues destination, IntegerValues indices) {
            final int total = indices.size();
            destination.setSize(total);
            SciListUtil.instance().getValues(items, 0, destination.getItemsArray(), indices.getItemsArray(), total);
        }

        @Override
        public void clear() {
            if (size > 0) {
                // Resets the live range to 0 and leaves the capacity as it is.
                Arrays.fill(items, 0, size, 0);
                size = 0;
                version++;
            }
        }

        @Override
        public boolean containsNaN(final int startIndex, final int endIndex) {
            return SciListUtil.instance().containsNaN(items, startIndex, endIndex);
        }

        @Override
        public List subList(int fromIndex, int toIndex) {
            // Validates the range against size() before building the copy.
            if (fromIndex < 0 || toIndex > size()) {
                throw new IndexOutOfBoundsException();
            }
            if (fromIndex > toIndex) {
                throw new IllegalArgumentException();
            }
            return new SciListDate(this, fromIndex, toIndex);
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // Truncates the double toward zero, so 1500.9 searches for 1500.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, (long) value, searchMode);
        }

        @Override
        public int findIndex(final Date value, final SearchMode searchMode, final boolean rangeIsSortedAscending) {
            // getTime() yields the Date's milliseconds since the epoch. A null Date throws
            // NullPointerException.
            return SciListUtil.instance().findIndex(items, 0, size, rangeIsSortedAscending, value.getTime(), searchMode);
        }

        @Override
        public double isEvenlySpaced(final int startIndex, final int endIndex, final double tolerance) {
            return SciListUtil.instance().calculateIsEvenlySpaced(items, startIndex, endIndex, tolerance);
        }

        @Override
        public boolean isSortedAscending(final int startIndex, final int endIndex) {
            return SciListUtil.instance().isSortedAscending(items, startIndex, endIndex);
        }

        @Override
        public int getStartIndex() {
            return 0;
        }
    }

    /**
     * Smart Date list. Its Date-based search reuses the numeric search path.
     */
    static class SmartSciListDate extends SciListDate implements ISmartList<Date> {
        public static final Parcelable.Creator<SmartSciListDate> CREATOR =
                new Parcelable.Creator<SmartSciListDate>() {
                    @Override
                    public SmartSciListDate createFromParcel(final Parcel parcel) {
                        return null;
                    }

                    @Override
                    public SmartSciListDate[] newArray(final int size) {
                        return new SmartSciListDate[size];
                    }
                };

        public SmartSciListDate(int size) {
            super(size);
        }

        SmartSciListDate(final Parcel parcel) {
            super(parcel);
        }

        @Override
        public int findIndex(final Date value, final SearchMode searchMode) {
            // Passing the long from getTime() selects the double overload, which casts back to
            // long. Values up to 2^53 in magnitude survive this round trip exactly, and
            // epoch-millisecond values are far below that.
            return findIndex(value.getTime(), searchMode, this.isDataSortedAscending());
        }

        @Override
        public int findIndex(final double value, final SearchMode searchMode) {
            // Recomputes sortedness over 0 to size, then searches for the truncated long.
            return findIndex(value, searchMode, this.isDataSortedAscending());
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Spacing is tested on the raw long values with tolerance 0.000125.
            return isEvenlySpaced(0, size, 0.000125) >= 0.0;
        }

        @Override
        public boolean isDataSortedAscending() {
            return isSortedAscending(0, size);
        }
    }
}
