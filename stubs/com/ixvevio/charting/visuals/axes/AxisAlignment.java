// Stand-in for the ixvevio charting SDK (not served): which side of the chart an axis is on.
package com.ixvevio.charting.visuals.axes;

public enum AxisAlignment {
    Auto,
    Left,
    Right,
    Top,
    Bottom
}
