/*
 * Lets the user draw an annotation by touch. On touch down it asks the factory for an annotation
 * of the configured type, tags it with the configured axis ids, adds it to the parent surface and
 * sets its first point from the touch. Touch moves and the final touch up update its second point,
 * and touch up then reports it to the listener. Anchor point annotations need only one point, so
 * they are reported at once on touch down. The createdAnnotation field carries the annotation
 * being drawn from down to up and is cleared once it is reported.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.AnchorPointAnnotation;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public class AnnotationCreationModifier extends TouchModifierBase {

    private final PointF touchPoint = new PointF();
    private OnAnnotationCreatedListener annotationCreatedListener;
    private String xAxisId = "DefaultAxisId";
    private String yAxisId = "DefaultAxisId";
    private IAnnotationFactory annotationFactory = new DefaultAnnotationFactory();
    private int annotationType = 1;

    /**
     * Subclasses can override this to change how annotations are built; this version adds the
     * annotation to the surface's annotation collection before any point has been set on it.
     */
    protected IAnnotation createAnnotation(IIxveVioSurface surface, IAnnotationFactory annotationFactory, int annotationType) {
        final IAnnotation annotation = annotationFactory.createAnnotation(surface, annotationType);
        annotation.setXAxisId(xAxisId);
        annotation.setYAxisId(yAxisId);
        surface.getAnnotations().add(annotation);
        return annotation;
    }

    public final IAnnotationFactory getAnnotationFactory() {
        return annotationFactory;
    }

    public final int getAnnotationType() {
        return annotationType;
    }

    public final String getXAxisId() {
        return xAxisId;
    }

    public final String getYAxisId() {
        return yAxisId;
    }

    /**
     * Converts a pixel point into data values on the annotation's own axes and stores them as
     * X1/Y1. When the X axis is not horizontal the pixel coordinates are swapped, so the X value
     * is still read along the X axis's direction. Updates are suspended so both coordinates change
     * together, and the finally block resumes them even if a conversion throws.
     */
    private static void setAnnotationPoint1(IAnnotation annotation, PointF p) {
        IDisposable ud = annotation.suspendUpdates();
        try {
            IAxis xAxis = annotation.getXAxis();
            IAxisCore yAxis = annotation.getYAxis();

            float newX, newY;
            if (xAxis.isHorizontalAxis()) {
                newX = p.x;
                newY = p.y;
            } else {
                newX = p.y;
                newY = p.x;
            }

            Comparable<?> x1 = xAxis.getDataValue(newX);
            Comparable<?> y1 = yAxis.getDataValue(newY);
            annotation.setX1(x1);
            annotation.setY1(y1);

        } finally {
            ud.dispose();
        }
    }


    /**
     * Same conversion as setAnnotationPoint1, but it writes X2/Y2, the end that follows the
     * finger.
     */
    private static void setAnnotationPoint2(IAnnotation annotation, PointF p) {
        IDisposable ud = annotation.suspendUpdates();
        try {
            IAxis xAxis = annotation.getXAxis();
            IAxisCore yAxis = annotation.getYAxis();

            float newX, newY;
            if (xAxis.isHorizontalAxis()) {
                newX = p.x;
                newY = p.y;
            } else {
                newX = p.y;
                newY = p.x;
            }

            Comparable<?> x2 = xAxis.getDataValue(newX);
            Comparable<?> y2 = yAxis.getDataValue(newY);
            annotation.setX2(x2);
            annotation.setY2(y2);

        } finally {
            ud.dispose();
        }
    }

    private IAnnotation createdAnnotation = null;

    protected final void onAnnotationCreated(IAnnotation annotation) {
        if (annotationCreatedListener != null) {
            annotationCreatedListener.onAnnotationCreated(annotation);
        }
    }

    @Override
    protected boolean onTouchDown(ModifierTouchEventArgs e) {
        e.setEventPointRelativeTo(touchPoint, getModifierSurface());

        createdAnnotation = createAnnotation(getParentSurface(), annotationFactory, annotationType);
        setAnnotationPoint1(createdAnnotation, touchPoint);
        // an anchor point annotation is complete after a single touch
        if (createdAnnotation instanceof AnchorPointAnnotation) {
            onAnnotationCreated(createdAnnotation);
            createdAnnotation = null;
        } else {
            // Both points start at the touch position, so the annotation begins with zero size and
            // grows as the finger moves.
            setAnnotationPoint2(createdAnnotation, touchPoint);
        }
        return true;
    }

    @Override
    protected boolean onTouchMove(ModifierTouchEventArgs e) {
        // Null when no annotation is in progress, for example after an anchor point annotation was
        // finished on touch down.
        if (createdAnnotation != null) {
            // Loads the raw event coordinates, then converts them in place to coordinates relative
            // to the modifier surface.
            touchPoint.set(e.e.getX(), e.e.getY());
            e.getPointRelativeTo(touchPoint, this.getModifierSurface());
            setAnnotationPoint2(createdAnnotation, touchPoint);
        }
        return true;
    }

    @Override
    protected boolean onTouchUp(ModifierTouchEventArgs e) {
        if (createdAnnotation != null) {
            touchPoint.set(e.e.getX(), e.e.getY());
            e.getPointRelativeTo(touchPoint, this.getModifierSurface());

            setAnnotationPoint2(createdAnnotation, touchPoint);
            onAnnotationCreated(createdAnnotation);
            // Clearing the field here makes later moves or ups that arrive without a new down do
            // nothing.
            createdAnnotation = null;
        }
        return true;
    }

    public final void setAnnotationCreationListener(OnAnnotationCreatedListener annotationCreatedListener) {
        this.annotationCreatedListener = annotationCreatedListener;
    }

    public final void setAnnotationFactory(IAnnotationFactory value) {
        annotationFactory = value;
    }

    public final void setAnnotationType(int annotationType) {
        this.annotationType = annotationType;
    }

    public final void setXAxisId(String xAxisId) {
        this.xAxisId = xAxisId;
    }

    public final void setYAxisId(String yAxisId) {
        this.yAxisId = yAxisId;
    }

}
