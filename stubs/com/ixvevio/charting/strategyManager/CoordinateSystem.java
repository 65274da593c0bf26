// Stand-in for the ixvevio charting SDK (not served): the coordinate system annotations are placed in.
package com.ixvevio.charting.strategyManager;

public enum CoordinateSystem {
    Cartesian,
    Polar
}
