// Stand-in for the ixvevio charting SDK (not served): where a line annotation shows its label.
package com.ixvevio.charting.visuals.annotations;

public enum LabelPlacement {
    Auto,
    Axis,
    Top,
    Bottom,
    Left,
    Right,
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}
