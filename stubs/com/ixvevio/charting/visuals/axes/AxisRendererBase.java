// Stand-in for the ixvevio charting SDK (not served): the base of the parts of an axis that draw (grid lines, bands).
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.IDisposable;

public abstract class AxisRendererBase implements IDisposable {
    protected IAxis axis;

    public void attachTo(IAxis axis) {
        this.axis = axis;
        onAttached(axis);
    }

    protected abstract void onAttached(IAxis axis);

    protected abstract void onDispose();

    @Override
    public void dispose() {
        onDispose();
        axis = null;
    }
}
