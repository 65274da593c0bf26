// Stand-in for the ixvevio charting SDK (not served): finds the point of a series nearest to a touch (not used by the stand-in chart).
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public interface INearestPointProvider {
}
