// Stand-in for the ixvevio charting SDK (not served): how a line series bridges missing (NaN) values.
package com.ixvevio.charting.visuals.renderableSeries;

public enum LineDrawMode {
    Gaps,
    ClosedLines
}
