// Stand-in for the ixvevio charting SDK (not served): how an annotation's x/y values are read: data values, or fractions (0..1) of the surface.
package com.ixvevio.charting.visuals.annotations;

public enum AnnotationCoordinateMode {
    Absolute,
    Relative,
    RelativeX,
    RelativeY
}
