// Stand-in for the ixvevio charting SDK (not served): a series of open/high/low/close bars.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.data.model.ISciList;

import java.util.Arrays;
import java.util.List;

public class OhlcDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> {
    private final ISciList<TY> openValues = newYList();
    private final ISciList<TY> highValues = newYList();
    private final ISciList<TY> lowValues = newYList();
    private final ISciList<TY> closeValues = newYList();
    private final List<ISciList<TY>> columns = Arrays.asList(openValues, highValues, lowValues, closeValues);

    public OhlcDataSeries(Class<TX> xType, Class<TY> yType) {
        super(xType, yType);
    }

    @Override
    protected List<ISciList<TY>> getYColumns() {
        return columns;
    }

    public ISciList<TY> getOpenValues() {
        return openValues;
    }

    public ISciList<TY> getHighValues() {
        return highValues;
    }

    public ISciList<TY> getLowValues() {
        return lowValues;
    }

    public ISciList<TY> getCloseValues() {
        return closeValues;
    }

    public void append(TX x, TY open, TY high, TY low, TY close) {
        appendPoint(x, open, high, low, close);
    }

    public void insert(int index, TX x, TY open, TY high, TY low, TY close) {
        insertPoint(index, x, open, high, low, close);
    }

    public void update(int index, TY open, TY high, TY low, TY close) {
        updatePoint(index, open, high, low, close);
    }
}
