// Stand-in for the ixvevio charting SDK (not served): makes the annotations an AnnotationCreationModifier adds.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;

public interface IAnnotationFactory {
    IAnnotation createAnnotation(IIxveVioSurface surface, int annotationType);
}
