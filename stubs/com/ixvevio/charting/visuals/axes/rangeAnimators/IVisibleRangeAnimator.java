// Stand-in for the ixvevio charting SDK (not served): animates an axis' visible range to a target range.
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.IRange;

public interface IVisibleRangeAnimator {
    void attachTo(IServiceContainer services);

    void detach();

    boolean isAttached();

    void animate(IRange animateToRange, long duration);

    void cancelAnimation();

    boolean isAnimating();
}
