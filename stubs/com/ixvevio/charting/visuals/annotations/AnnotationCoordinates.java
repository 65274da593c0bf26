// Stand-in for the ixvevio charting SDK (not served): an annotation's two points in pixels on its surface, and the surface bounds.
package com.ixvevio.charting.visuals.annotations;

import android.graphics.PointF;
import android.graphics.Rect;

public final class AnnotationCoordinates {
    public final PointF pt1 = new PointF();
    public final PointF pt2 = new PointF();
    public final Rect annotationsSurfaceBounds = new Rect();
}
