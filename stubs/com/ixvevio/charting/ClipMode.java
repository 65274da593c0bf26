// Stand-in for the ixvevio charting SDK (not served): how far panning may move past the data.
package com.ixvevio.charting;

public enum ClipMode {
    None,
    StretchAtExtents,
    ClipAtMin,
    ClipAtMax,
    ClipAtExtents
}
