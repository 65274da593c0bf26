// Stand-in for the ixvevio charting SDK (not served): the base of label providers; the cursor label is the plain label.
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;

public abstract class LabelProviderBase implements ILabelProvider {
    protected IAxisCore axis;

    @Override
    public void attachTo(IAxisCore axis) {
        this.axis = axis;
    }

    @Override
    public CharSequence formatCursorLabel(double dataValue) {
        return formatLabel(dataValue);
    }
}
