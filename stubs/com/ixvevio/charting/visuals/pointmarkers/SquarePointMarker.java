// Stand-in for the ixvevio charting SDK (not served): a square point marker.
package com.ixvevio.charting.visuals.pointmarkers;

public class SquarePointMarker extends PointMarkerBase {
}
