// Stand-in for the ixvevio charting SDK (not served): told when an AnnotationCreationModifier has finished an annotation.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.annotations.IAnnotation;

public interface OnAnnotationCreatedListener {
    void onAnnotationCreated(IAnnotation annotation);
}
