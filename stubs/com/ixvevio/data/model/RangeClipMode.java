// Stand-in for the ixvevio charting SDK (not served): which ends RangeBase.clipTo applies.
package com.ixvevio.data.model;

public enum RangeClipMode {
    MinMax,
    Min,
    Max
}
