// Stand-in for the ixvevio charting SDK (not served): a round point marker.
package com.ixvevio.charting.visuals.pointmarkers;

public class EllipsePointMarker extends PointMarkerBase {
}
