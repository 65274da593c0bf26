// Stand-in for the ixvevio charting SDK (not served): places an annotation on its surface from its pixel coordinates.
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;

import com.ixvevio.charting.visuals.layout.CanvasLayout;

public interface IAnnotationPlacementStrategy {
    void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams);

    boolean isInBounds(AnnotationCoordinates coordinates, IAnnotationSurface surface);

    void moveAnnotationTo(AnnotationCoordinates coordinates, float deltaX, float deltaY, IAnnotationSurface surface);

    void drawAdorner(Canvas canvas, AnnotationCoordinates coordinates);
}
