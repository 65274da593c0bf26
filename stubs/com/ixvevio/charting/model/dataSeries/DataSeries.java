// Stand-in for the ixvevio charting SDK (not served): the base of data series: x values in a SciList, checked to stay sorted by the data
// distribution calculator (unsorted data throws unless accepted), the y columns kept in step, and
// observers told about each change.
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.model.datadistributioncalculator.DefaultDataDistributionCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.SciListFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> implements IDataSeries<TX, TY> {
    protected final Class<TX> xType;
    protected final Class<TY> yType;
    protected final ISciList<TX> xValues;
    protected final DefaultDataDistributionCalculator<TX> dataDistributionCalculator = new DefaultDataDistributionCalculator<>();
    private final IReadWriteLock lock = new ReadWriteLock();
    private final List<IDataSeriesObserver> observers = new CopyOnWriteArrayList<>();
    private boolean acceptsUnsortedData;
    private String seriesName;

    protected DataSeries(Class<TX> xType, Class<TY> yType) {
        this.xType = xType;
        this.yType = yType;
        this.xValues = SciListFactory.create(xType, 64);
    }

    protected final ISciList<TY> newYList() {
        return SciListFactory.create(yType, 64);
    }

    /** The y columns, kept the same length as the x values. */
    protected abstract List<ISciList<TY>> getYColumns();

    @Override
    public ISciList<TX> getXValues() {
        return xValues;
    }

    @Override
    public int getCount() {
        return xValues.size();
    }

    @Override
    public boolean getHasValues() {
        return !xValues.isEmpty();
    }

    public boolean getAcceptsUnsortedData() {
        return acceptsUnsortedData;
    }

    public void setAcceptsUnsortedData(boolean acceptsUnsortedData) {
        this.acceptsUnsortedData = acceptsUnsortedData;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    @Override
    public IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public boolean isSortedAscending() {
        return dataDistributionCalculator.isDataSortedAscending();
    }

    /** Appends a point: the x value, then one value for each y column. */
    @SafeVarargs
    protected final void appendPoint(TX x, TY... ys) {
        lock.writeLock();
        try {
            xValues.add(x);
            List<ISciList<TY>> columns = getYColumns();
            for (int i = 0; i < columns.size(); i++) columns.get(i).add(ys[i]);
        } finally {
            lock.writeUnlock();
        }
        try {
            dataDistributionCalculator.onAppendValue(xValues, x, acceptsUnsortedData);
        } finally {
            notifyDataSeriesChanged();
        }
    }

    /** Inserts a point at the index. */
    @SafeVarargs
    protected final void insertPoint(int index, TX x, TY... ys) {
        lock.writeLock();
        try {
            xValues.add(index, x);
            List<ISciList<TY>> columns = getYColumns();
            for (int i = 0; i < columns.size(); i++) columns.get(i).add(index, ys[i]);
        } finally {
            lock.writeUnlock();
        }
        try {
            dataDistributionCalculator.onInsertValue(xValues, index, x, acceptsUnsortedData);
        } finally {
            notifyDataSeriesChanged();
        }
    }

    /** Replaces the value of one y column at the index. */
    protected final void updateColumn(int column, int index, TY y) {
        lock.writeLock();
        try {
            getYColumns().get(column).set(index, y);
        } finally {
            lock.writeUnlock();
        }
        notifyDataSeriesChanged();
    }

    /** Replaces all y values at the index. */
    @SafeVarargs
    protected final void updatePoint(int index, TY... ys) {
        lock.writeLock();
        try {
            List<ISciList<TY>> columns = getYColumns();
            for (int i = 0; i < columns.size(); i++) columns.get(i).set(index, ys[i]);
        } finally {
            lock.writeUnlock();
        }
        notifyDataSeriesChanged();
    }

    @Override
    public void removeAt(int index) {
        lock.writeLock();
        try {
            xValues.remove(index);
            for (ISciList<TY> column : getYColumns()) column.remove(index);
        } finally {
            lock.writeUnlock();
        }
        dataDistributionCalculator.onUpdateValue(xValues, Math.max(index - 1, 0), null, true);
        notifyDataSeriesChanged();
    }

    @Override
    public void clear() {
        lock.writeLock();
        try {
            xValues.clear();
            for (ISciList<TY> column : getYColumns()) column.clear();
        } finally {
            lock.writeUnlock();
        }
        dataDistributionCalculator.clear();
        notifyDataSeriesChanged();
    }

    @Override
    public DoubleRange getXRange() {
        if (xValues.isEmpty()) return null;
        DoubleRange range = new DoubleRange();
        xValues.getMinMax(range);
        return range;
    }

    @Override
    public DoubleRange getWindowedYRange(double xMin, double xMax) {
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        lock.readLock();
        try {
            for (int i = 0; i < xValues.size(); i++) {
                double x = xValues.getDoubleValue(i);
                if (x < xMin || x > xMax) continue;
                for (ISciList<TY> column : getYColumns()) {
                    double y = column.getDoubleValue(i);
                    if (Double.isNaN(y)) continue;
                    min = Math.min(min, y);
                    max = Math.max(max, y);
                }
            }
        } finally {
            lock.readUnlock();
        }
        return min <= max ? new DoubleRange(min, max) : null;
    }

    @Override
    public void addObserver(IDataSeriesObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    @Override
    public void removeObserver(IDataSeriesObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataSeriesChanged() {
        for (IDataSeriesObserver observer : observers) observer.onDataSeriesChanged(this);
    }
}
