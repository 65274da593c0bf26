// Stand-in for the ixvevio charting SDK (not served): works out the tick values of an axis.
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;

public interface ITickProvider {
    void attachTo(IAxisCore axis);

    /** Recomputed for the axis' current visible range. */
    AxisTicks getTicks();
}
