// Stand-in for the ixvevio charting SDK (not served): hit-tests a series' points (not used by the stand-in chart, which has no hit testing).
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public interface IHitProvider {
}
