// Stand-in for the ixvevio charting SDK (not served): the base of placement strategies: moving converts the pixel delta back to data values.
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;

public abstract class AnnotationPlacementStrategyBase<T extends AnnotationBase> implements IAnnotationPlacementStrategy {
    protected final T annotation;
    protected final boolean clipAdornerToAnnotationSurface;

    protected AnnotationPlacementStrategyBase(T annotation, boolean clipAdornerToAnnotationSurface) {
        this.annotation = annotation;
        this.clipAdornerToAnnotationSurface = clipAdornerToAnnotationSurface;
    }

    @Override
    public boolean isInBounds(AnnotationCoordinates coordinates, IAnnotationSurface surface) {
        float x = coordinates.pt1.x;
        float y = coordinates.pt1.y;
        return x >= 0 && y >= 0 && x <= surface.getLayoutWidth() && y <= surface.getLayoutHeight();
    }

    @Override
    public void moveAnnotationTo(AnnotationCoordinates coordinates, float deltaX, float deltaY, IAnnotationSurface surface) {
        internalMoveAnnotationTo(coordinates, deltaX, deltaY, surface);
    }

    /** Moves both points by the pixel delta. */
    protected void internalMoveAnnotationTo(AnnotationCoordinates coordinates, float deltaX, float deltaY, IAnnotationSurface surface) {
        annotation.moveBy(coordinates, deltaX, deltaY);
    }

    @Override
    public void drawAdorner(Canvas canvas, AnnotationCoordinates coordinates) {
    }
}
