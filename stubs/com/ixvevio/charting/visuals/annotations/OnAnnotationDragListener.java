// Stand-in for the ixvevio charting SDK (not served): told when an annotation is dragged.
package com.ixvevio.charting.visuals.annotations;

public interface OnAnnotationDragListener {
    void onDragStarted(IAnnotation annotation);

    void onDragDelta(IAnnotation annotation, float dx, float dy);

    void onDragEnded(IAnnotation annotation);
}
