// Stand-in for the ixvevio charting SDK (not served): describes a series' value under a cursor (not used by the stand-in chart).
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public interface ISeriesInfoProvider {
}
