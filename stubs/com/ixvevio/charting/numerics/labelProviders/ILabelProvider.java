// Stand-in for the ixvevio charting SDK (not served): formats axis values as labels.
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;

public interface ILabelProvider {
    void attachTo(IAxisCore axis);

    CharSequence formatLabel(double dataValue);

    CharSequence formatCursorLabel(double dataValue);
}
