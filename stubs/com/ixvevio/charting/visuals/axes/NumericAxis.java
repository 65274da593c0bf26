// Stand-in for the ixvevio charting SDK (not served): an axis of numbers.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public class NumericAxis extends AxisBase<Double> {
    public NumericAxis(Context context) {
        this(new DoubleRange(0d, 10d), new AxisModifierSurface(context));
    }

    protected NumericAxis(IRange<Double> visibleRange, IAxisModifierSurface modifierSurface) {
        super(visibleRange, modifierSurface);
    }

    @Override
    protected Comparable fromDouble(double value) {
        return value;
    }

    @Override
    protected double toDouble(Comparable value) {
        return ((Number) value).doubleValue();
    }

    @Override
    protected Class<Double> getType() {
        return Double.class;
    }

    @Override
    protected Class<? extends IRange<Double>> getVisibleRangeType() {
        return DoubleRange.class;
    }

    @Override
    protected Class<? extends Comparable> getZoomConstrainType() {
        return Double.class;
    }

    @Override
    public Double getMinimalZoomConstrain() {
        Comparable value = super.getMinimalZoomConstrain();
        return value == null ? null : ((Number) value).doubleValue();
    }

    public void setMinimalZoomConstrain(Double value) {
        super.setMinimalZoomConstrain(value);
    }

    @Override
    protected boolean isZoomConstrainSatisfied(IRange<Double> newRange) {
        Comparable min = super.getMinimalZoomConstrain();
        Comparable max = getMaximumZoomConstrain();
        double diff = newRange.getDiff();
        return (min == null || diff >= ((Number) min).doubleValue()) && (max == null || diff <= ((Number) max).doubleValue());
    }

    /**
     * The y extent of the surface's series over the x range (the x axis' visible range when null),
     * widened by growBy; the visible range when there is no data.
     */
    public IRange<Double> getWindowedYRange(IRange xRange) {
        DoubleRange data = getGrownDataRange(xRange);
        return data != null ? data : new DoubleRange(getVisibleRange().getMin(), getVisibleRange().getMax());
    }
}
