// Stand-in for the ixvevio charting SDK (not served): the base of typed axes: owns the visible range, tells the visible-range listener about each
// change, and coerces empty or reversed ranges.
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IRangeChangeObserver;
import com.ixvevio.data.model.RangeFactory;

public abstract class AxisBase<T extends Comparable<T>> extends AxisCore<T> {
    private IRange<T> visibleRange;
    private final IRangeChangeObserver<T> rangeObserver = new IRangeChangeObserver<T>() {
        @Override
        public void onRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int changedProperty) {
            onVisibleRangeChanged(oldMin, oldMax);
        }
    };

    protected AxisBase(IRange<T> visibleRange, IAxisModifierSurface modifierSurface) {
        super(modifierSurface.getView().getContext());
        this.visibleRange = visibleRange;
        visibleRange.addRangeChangeObserver(rangeObserver);
    }

    protected abstract Class<T> getType();

    protected abstract Class<? extends IRange<T>> getVisibleRangeType();

    protected abstract Class<? extends Comparable> getZoomConstrainType();

    protected abstract boolean isZoomConstrainSatisfied(IRange<T> newRange);

    /** Whether zooming to the range keeps within the minimal and maximum zoom constraints. */
    @SuppressWarnings("unchecked")
    public boolean canZoomTo(IRange range) {
        return isZoomConstrainSatisfied((IRange<T>) range);
    }

    @Override
    public IRange<T> getVisibleRange() {
        return visibleRange;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setVisibleRange(IRange value) {
        if (value == null || value == visibleRange) return;
        IRange<T> old = visibleRange;
        old.removeRangeChangeObserver(rangeObserver);
        visibleRange = (IRange<T>) value;
        visibleRange.addRangeChangeObserver(rangeObserver);
        onVisibleRangeChanged(old.getMin(), old.getMax());
    }

    /** Makes an empty or reversed range usable: reversed ends are swapped. */
    protected void coerceVisibleRange(IRange<T> range) {
        if (!range.getIsMinMaxValid()) range.setMinMax(range.getMax(), range.getMin());
    }

    private void onVisibleRangeChanged(T oldMin, T oldMax) {
        if (!visibleRange.getIsMinMaxValid() || visibleRange.getIsZero()) {
            // Coercing changes the range again, which comes back here with a usable range.
            coerceVisibleRange(visibleRange);
            if (!visibleRange.getIsMinMaxValid() || visibleRange.getIsZero()) return;
        }
        VisibleRangeChangeListener listener = getVisibleRangeChangeListener();
        if (listener != null) {
            listener.onVisibleRangeChanged(this, RangeFactory.newRange(getType(), oldMin, oldMax), visibleRange, isAnimating());
        }
        invalidateElement();
    }
}
