// Stand-in for the ixvevio charting SDK (not served): a hit provider.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public class PointMarkerHitProvider implements IHitProvider {
}
