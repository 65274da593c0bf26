// Stand-in for the ixvevio charting SDK (not served): places labels on the edge of the plot area next to an axis.
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;

final class AxisAnnotationHelpers {
    private AxisAnnotationHelpers() {
    }

    /** A horizontal axis keeps the label on the bottom edge, a vertical axis on the right edge. */
    static void updateLayoutParamsForAxis(IAxis axis, CanvasLayout.LayoutParams layoutParams) {
        if (axis == null) return;
        if (axis.isHorizontalAxis()) layoutParams.setBottom(0);
        else layoutParams.setRight(0);
    }
}
