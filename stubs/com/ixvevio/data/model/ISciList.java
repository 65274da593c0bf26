// Stand-in for the ixvevio charting SDK (not served): the list type of the chart's data series,
// a List over a primitive array with range, search and statistics helpers. The SciList*/FifoBuffer*
// classes in the tree implement it.
package com.ixvevio.data.model;

import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.numerics.SearchMode;

import java.util.List;

public interface ISciList<T extends Comparable<T>> extends List<T>, Parcelable {
    boolean addRange(Iterable<? extends T> values);

    boolean addRange(int index, Iterable<? extends T> values);

    boolean addRange(T[] values);

    boolean addRange(int index, T[] values);

    boolean addRange(IValues values);

    boolean addRange(int index, IValues values);

    void setRange(int index, T[] values);

    void setRange(int index, Iterable<T> values);

    void setRange(int index, IValues values);

    void removeRange(int index, int count);

    void setSize(int size);

    Class getItemsClass();

    double getDoubleValue(int index);

    void getDoubleValues(DoubleValues destination, int index, int count);

    void getDoubleValues(DoubleValues destination, IntegerValues indices);

    T getMinimum();

    T getMaximum();

    void getMinMax(IRange range);

    void getMinMax(int startIndex, int count, IRange range);

    void getMinMaxPositive(int startIndex, int count, IRange range);

    boolean containsNaN(int startIndex, int count);

    double isEvenlySpaced(int startIndex, int count, double tolerance);

    boolean isSortedAscending(int startIndex, int count);

    int findIndex(double value, SearchMode searchMode, boolean isSorted);

    int findIndex(T value, SearchMode searchMode, boolean isSorted);

    int getStartIndex();
}
