// Stand-in for the ixvevio charting SDK (not served): the base of axes that place points by index (0, 1, 2 ...).
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.data.model.IRange;

public abstract class CategoryAxisBase extends NumericAxis {
    protected CategoryAxisBase(IRange<Double> visibleRange, IAxisModifierSurface modifierSurface) {
        super(visibleRange, modifierSurface);
    }
}
