// Stand-in for the ixvevio charting SDK (not served): where an annotation is placed.
package com.ixvevio.charting.visuals.annotations;

public enum AnnotationSurfaceEnum {
    AboveChart,
    BelowChart,
    XAxis,
    YAxis
}
