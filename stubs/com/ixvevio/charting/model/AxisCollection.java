// Stand-in for the ixvevio charting SDK (not served): the X or Y axes of a surface.
package com.ixvevio.charting.model;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.observable.ObservableCollection;

public class AxisCollection extends ObservableCollection<IAxis> {
    /** The axis with the id, or null. */
    public IAxis getAxisById(String axisId) {
        for (IAxis axis : this) if (axis.getAxisId() != null && axis.getAxisId().equals(axisId)) return axis;
        return null;
    }

    /** The surface's default axis: the first one, or null while there is none. */
    public IAxis getDefault() {
        return isEmpty() ? null : get(0);
    }
}
