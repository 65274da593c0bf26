// Stand-in for the ixvevio charting SDK (not served): the overview ranges of numeric X axes (IxveVioOverviewDateAxis in the tree is the date one).
package com.ixvevio.charting.visuals.overview;

import com.ixvevio.charting.visuals.annotations.BoxAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalLineAnnotation;
import com.ixvevio.data.model.IRange;

public class IxveVioOverviewNumericAxis implements IIxveVioOverviewAxis<Double> {
    private double parentMinX;
    private double parentMaxX;
    private double overviewMinX;
    private double overviewMaxX;
    private IRange<Double> parentXAxisVisibleRange;
    private IRange<Double> overviewXAxisVisibleRange;

    @Override
    public Comparable<Double> getParentRange() {
        return parentMaxX - parentMinX;
    }

    @Override
    public Comparable<Double> getOverviewRange() {
        return overviewMaxX - overviewMinX;
    }

    @Override
    public IRange<Double> getParentXAxisVisibleRange() {
        return parentXAxisVisibleRange;
    }

    @Override
    public void setParentXAxisVisibleRange(IRange<Double> range) {
        parentXAxisVisibleRange = range;
    }

    @Override
    public IRange<Double> getOverviewXAxisVisibleRange() {
        return overviewXAxisVisibleRange;
    }

    @Override
    public void setOverviewXAxisVisibleRange(IRange<Double> range) {
        overviewXAxisVisibleRange = range;
    }

    /** Widens the parent range to include min..max. */
    @Override
    public void setMinMaxParentRange(Object min, Object max) {
        if (min instanceof Number && max instanceof Number) {
            parentMinX = Math.min(parentMinX, ((Number) min).doubleValue());
            parentMaxX = Math.max(parentMaxX, ((Number) max).doubleValue());
        }
    }

    /** Widens the overview range to include min..max. */
    @Override
    public void setMinMaxOverviewRange(Object min, Object max) {
        if (min instanceof Number && max instanceof Number) {
            overviewMinX = Math.min(overviewMinX, ((Number) min).doubleValue());
            overviewMaxX = Math.max(overviewMaxX, ((Number) max).doubleValue());
        }
    }

    @Override
    public void updateOverviewGrip(IRange<Double> parentVisibleRange, IRange<Double> overviewVisibleRange, BoxAnnotation rangeBox,
                                   VerticalLineAnnotation leftGrip, BoxAnnotation leftShade, VerticalLineAnnotation rightGrip, BoxAnnotation rightShade) {
        double minX = parentVisibleRange.getMin();
        double maxX = parentVisibleRange.getMax();
        double span = overviewMaxX - overviewMinX;
        rangeBox.setX1(minX);
        rangeBox.setX2(maxX);
        leftGrip.setX1(minX);
        leftGrip.setX2(minX + span / 1000);
        leftShade.setX1(overviewVisibleRange.getMin());
        leftShade.setX2(minX);
        rightGrip.setX1(maxX);
        rightGrip.setX2(maxX + span / 100);
        rightShade.setX1(maxX);
        rightShade.setX2(overviewVisibleRange.getMax());
    }
}
