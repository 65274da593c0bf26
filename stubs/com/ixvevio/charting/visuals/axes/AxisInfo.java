// Stand-in for the ixvevio charting SDK (not served): an axis value with its formatted label (for tooltips and markers).
package com.ixvevio.charting.visuals.axes;

public class AxisInfo {
    private final IAxis axis;
    public Comparable dataValue;
    public CharSequence formattedDataValue;
    public CharSequence cursorFormattedDataValue;

    public AxisInfo(IAxis axis) {
        this.axis = axis;
    }

    public IAxis getAxis() {
        return axis;
    }

    public void update(Comparable value) {
        dataValue = value;
        formattedDataValue = axis.formatText(value);
        cursorFormattedDataValue = formattedDataValue;
    }

    public void clear() {
        dataValue = null;
        formattedDataValue = null;
        cursorFormattedDataValue = null;
    }
}
