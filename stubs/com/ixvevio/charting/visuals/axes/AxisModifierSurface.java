// Stand-in for the ixvevio charting SDK (not served): the overlay view of an axis.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AxisModifierSurface extends FrameLayout implements IAxisModifierSurface {
    public AxisModifierSurface(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
