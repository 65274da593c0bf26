// Stand-in for the ixvevio charting SDK (not served): the ranges an overview keeps for one X value type: the parent chart's visible range and the
// overview's own, with the box and grips that show one inside the other.
package com.ixvevio.charting.visuals.overview;

import com.ixvevio.charting.visuals.annotations.BoxAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalLineAnnotation;
import com.ixvevio.data.model.IRange;

public interface IIxveVioOverviewAxis<T extends Comparable<T>> {
    Comparable<T> getParentRange();

    Comparable<T> getOverviewRange();

    IRange<T> getParentXAxisVisibleRange();

    void setParentXAxisVisibleRange(IRange<T> range);

    IRange<T> getOverviewXAxisVisibleRange();

    void setOverviewXAxisVisibleRange(IRange<T> range);

    void setMinMaxParentRange(Object min, Object max);

    void setMinMaxOverviewRange(Object min, Object max);

    void updateOverviewGrip(IRange<T> parentVisibleRange, IRange<T> overviewVisibleRange, BoxAnnotation rangeBox, VerticalLineAnnotation leftGrip,
                            BoxAnnotation leftShade, VerticalLineAnnotation rightGrip, BoxAnnotation rightShade);
}
