// Stand-in for the ixvevio charting SDK (not served): an axis as a view of the chart surface.
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.IHitTestable;

public interface IAxis extends IAxisCore, IHitTestable {
}
