// Stand-in for the ixvevio charting SDK (not served): which point of an annotation sits on its y.
package com.ixvevio.charting.visuals.annotations;

public enum VerticalAnchorPoint {
    Top,
    Center,
    Bottom
}
