// Stand-in for the ixvevio charting SDK (not served): how a series thins its points for drawing.
package com.ixvevio.data.numerics;

public enum ResamplingMode {
    None,
    Auto
}
