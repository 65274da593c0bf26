// Stand-in for the ixvevio charting SDK (not served): what dragging an annotation's adorner (e.g. a label) does.
package com.ixvevio.charting.visuals.annotations;

public interface IAnnotationAdornerAction {
    void onAdornerDragStarted(float pointX, float pointY);

    void onAdornerDragDelta(float deltaX, float deltaY);

    void onAdornedDragEnded();
}
