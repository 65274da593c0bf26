// Stand-in for the ixvevio charting SDK (not served): a series of (x, y) points.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

import java.util.Collections;
import java.util.List;

public class XyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> implements IXyDataSeries<TX, TY> {
    private final ISciList<TY> yValues = newYList();
    private final List<ISciList<TY>> columns = Collections.singletonList(yValues);

    public XyDataSeries(Class<TX> xType, Class<TY> yType) {
        super(xType, yType);
    }

    @Override
    protected List<ISciList<TY>> getYColumns() {
        return columns;
    }

    @Override
    public ISciList<TY> getYValues() {
        return yValues;
    }

    public void append(TX x, TY y) {
        appendPoint(x, y);
    }

    public void insert(int index, TX x, TY y) {
        insertPoint(index, x, y);
    }

    public void updateYAt(int index, TY y) {
        updateColumn(0, index, y);
    }
}
