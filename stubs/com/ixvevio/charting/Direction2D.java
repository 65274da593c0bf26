// Stand-in for the ixvevio charting SDK (not served): the axes a modifier acts along.
package com.ixvevio.charting;

public enum Direction2D {
    XDirection,
    YDirection,
    XyDirection
}
