// Stand-in for the ixvevio charting SDK (not served): a series of (x, y, y1) points, e.g. the two edges of a band.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

import java.util.Arrays;
import java.util.List;

public class XyyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> implements IXyDataSeries<TX, TY> {
    private final ISciList<TY> yValues = newYList();
    private final ISciList<TY> y1Values = newYList();
    private final List<ISciList<TY>> columns = Arrays.asList(yValues, y1Values);

    public XyyDataSeries(Class<TX> xType, Class<TY> yType) {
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

    public ISciList<TY> getY1Values() {
        return y1Values;
    }

    public void append(TX x, TY y, TY y1) {
        appendPoint(x, y, y1);
    }

    public void insert(int index, TX x, TY y, TY y1) {
        insertPoint(index, x, y, y1);
    }

    public void updateYAt(int index, TY y) {
        updateColumn(0, index, y);
    }

    public void updateY1At(int index, TY y1) {
        updateColumn(1, index, y1);
    }
}
