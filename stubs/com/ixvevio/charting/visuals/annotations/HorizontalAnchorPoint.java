// Stand-in for the ixvevio charting SDK (not served): which point of an annotation sits on its x.
package com.ixvevio.charting.visuals.annotations;

public enum HorizontalAnchorPoint {
    Left,
    Center,
    Right
}
