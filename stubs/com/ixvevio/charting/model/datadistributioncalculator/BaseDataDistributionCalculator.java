// Stand-in for the ixvevio charting SDK (not served): the base of the calculators that track whether a series' x values are sorted and evenly
// spaced as values are appended, inserted and updated.
package com.ixvevio.charting.model.datadistributioncalculator;

import com.ixvevio.core.model.IValues;
import com.ixvevio.data.model.ISciList;

public abstract class BaseDataDistributionCalculator<TX extends Comparable<TX>> {
    protected boolean dataSortedAscending = true;
    protected boolean dataEvenlySpaced = true;

    public boolean isDataSortedAscending() {
        return dataSortedAscending;
    }

    public boolean isDataEvenlySpaced() {
        return dataEvenlySpaced;
    }

    public void clear() {
        dataSortedAscending = true;
        dataEvenlySpaced = true;
    }

    public abstract void onAppendValue(ISciList<TX> xValues, TX yValue, boolean acceptsUnsorted);

    public abstract void onInsertValue(ISciList<TX> xValues, int xIndex, TX yValue, boolean acceptsUnsorted);

    public abstract void onUpdateValue(ISciList<TX> xValues, int xIndex, TX yValue, boolean acceptsUnsorted);

    public abstract void onAppendValues(ISciList<TX> xValues, int yCount, Iterable<TX> yValues, boolean acceptsUnsorted);

    public abstract void onInsertValues(ISciList<TX> xValues, int xIndex, int yCount, Iterable<TX> yValues, boolean acceptsUnsorted);

    public abstract void onUpdateValues(ISciList<TX> xValues, int xIndex, int yCount, Iterable<TX> yValues, boolean acceptsUnsorted);

    public abstract void onAppendValues(ISciList<TX> xValues, int yCount, TX[] yValues, boolean acceptsUnsorted);

    public abstract void onInsertValues(ISciList<TX> xValues, int xIndex, int yCount, TX[] yValues, boolean acceptsUnsorted);

    public abstract void onUpdateValues(ISciList<TX> xValues, int xIndex, int yCount, TX[] yValues, boolean acceptsUnsorted);

    public abstract void onAppendValues(ISciList<TX> xValues, int yCount, IValues<TX> yValues, boolean acceptsUnsorted);

    public abstract void onInsertValues(ISciList<TX> xValues, int xIndex, int yCount, IValues<TX> yValues, boolean acceptsUnsorted);

    public abstract void onUpdateValues(ISciList<TX> xValues, int xIndex, int yCount, IValues<TX> yValues, boolean acceptsUnsorted);
}
