// Stand-in for the ixvevio charting SDK (not served): moves an axis' visible range to the target at once (no animation).
package com.ixvevio.charting.visuals.axes.rangeAnimators;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.IRange;

public class DefaultVisibleRangeAnimator implements IVisibleRangeAnimator {
    private IAxisCore axis;

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxisCore.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    @Override
    public void animate(IRange animateToRange, long duration) {
        if (axis != null) axis.getVisibleRange().setMinMaxDouble(animateToRange.getMinAsDouble(), animateToRange.getMaxAsDouble());
    }

    @Override
    public void cancelAnimation() {
    }

    @Override
    public boolean isAnimating() {
        return false;
    }
}
