// Stand-in for the ixvevio charting SDK (not served): when an axis fits its visible range to the data.
package com.ixvevio.charting.visuals.axes;

public enum AutoRange {
    Never,
    Once,
    Always
}
