// Stand-in for the ixvevio charting SDK (not served): the overlay of an axis that its tooltips are shown on.
package com.ixvevio.charting.visuals.axes;

import android.view.View;

public interface IAxisModifierSurface {
    View getView();
}
