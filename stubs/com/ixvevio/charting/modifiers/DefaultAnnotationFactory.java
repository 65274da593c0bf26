// Stand-in for the ixvevio charting SDK (not served): makes the line annotations an
// AnnotationCreationModifier adds.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.annotations.LineAnnotation;

public class DefaultAnnotationFactory implements IAnnotationFactory {
    @Override
    public IAnnotation createAnnotation(IIxveVioSurface surface, int annotationType) {
        return new LineAnnotation(surface.getContext());
    }
}
