// Stand-in for the ixvevio charting SDK (not served): told when an annotation is selected or unselected.
package com.ixvevio.charting.visuals.annotations;

public interface OnAnnotationSelectionChangeListener {
    void onSelected(IAnnotation annotation);

    void onUnselected(IAnnotation annotation);
}
