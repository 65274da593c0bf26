// Stand-in for the ixvevio charting SDK (not served): a line annotation with text labels showing a value of its axis.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class LineAnnotationWithLabelsBase extends LineAnnotation {
    protected final ObservableCollection<AnnotationLabel> annotationLabels = new ObservableCollection<>();
    private Comparable labelValue;

    public LineAnnotationWithLabelsBase(Context context) {
        super(context);
    }

    public LineAnnotationWithLabelsBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineAnnotationWithLabelsBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineAnnotationWithLabelsBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ObservableCollection<AnnotationLabel> getAnnotationLabels() {
        return annotationLabels;
    }

    /** The value the labels show; when not set, the line's own value on its axis. */
    public Comparable getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(Comparable value) {
        labelValue = value;
        invalidateElement();
    }

    /** The axis the labels show a value of. */
    protected abstract IAxis getUsedAxis();

    protected abstract LabelPlacement resolveAutoPlacement();

    protected final LabelPlacement resolveLabelPlacement(LabelPlacement placement) {
        return placement == LabelPlacement.Auto ? resolveAutoPlacement() : placement;
    }

    @Override
    public void updateAnnotationPlacement() {
        super.updateAnnotationPlacement();
        IIxveVioSurface surface = getParentSurface();
        if (surface == null) return; // not attached to a surface: the labels are placed once it is
        View overlay = surface != null ? getParent() instanceof View ? (View) getParent() : null : null;
        IAnnotationPlacementStrategy strategy = getPlacementStrategy();
        for (AnnotationLabel label : annotationLabels) {
            if (overlay instanceof ViewGroup && label.getParent() == null) ((ViewGroup) overlay).addView(label);
            label.setVisibility(isHidden() || getVisibility() != VISIBLE ? GONE : VISIBLE);
            IAxis axis = getUsedAxis();
            Comparable value = labelValue != null ? labelValue : axis == getXAxis() ? getX1() : getY1();
            if (axis != null && value != null) label.setText(axis.formatText(value));
            ViewGroup.LayoutParams current = label.getLayoutParams();
            CanvasLayout.LayoutParams params = current instanceof CanvasLayout.LayoutParams ? (CanvasLayout.LayoutParams) current
                    : new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (strategy instanceof CartesianAnnotationWithLabelsPlacementStrategyBase) {
                ((CartesianAnnotationWithLabelsPlacementStrategyBase<?>) strategy).placeAnnotationLabel(getCoordinates(), params, resolveLabelPlacement(label.getLabelPlacement()));
            }
            label.setLayoutParams(params);
        }
    }

    @Override
    public void detach() {
        for (AnnotationLabel label : annotationLabels) {
            if (label.getParent() instanceof ViewGroup) ((ViewGroup) label.getParent()).removeView(label);
        }
        super.detach();
    }

    /** Lays the line over the whole overlay and places each label. */
    protected abstract static class CartesianAnnotationWithLabelsPlacementStrategyBase<T extends LineAnnotationWithLabelsBase> extends AnnotationPlacementStrategyBase<T> {
        protected CartesianAnnotationWithLabelsPlacementStrategyBase(T annotation, boolean anchoredOnDataPoint) {
            super(annotation, anchoredOnDataPoint);
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams) {
            layoutParams.setLeft(0);
            layoutParams.setTop(0);
            layoutParams.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public boolean isInBounds(AnnotationCoordinates coordinates, IAnnotationSurface surface) {
            return true;
        }

        @Override
        public void drawAdorner(Canvas canvas, AnnotationCoordinates coordinates) {
            drawResizingGrips(canvas, coordinates);
        }

        protected abstract IAnnotationAdornerAction createAdornerActionForAnnotationLabel(AnnotationLabel annotationLabel);

        protected void drawResizingGrips(Canvas canvas, AnnotationCoordinates coordinates) {
            annotation.getResizingGrip().onDraw(canvas, coordinates.pt1.x, coordinates.pt1.y);
            annotation.getResizingGrip().onDraw(canvas, coordinates.pt2.x, coordinates.pt2.y);
        }

        protected void updateSelectionOverlay(Path result, AnnotationCoordinates coordinates) {
            result.reset();
            result.moveTo(coordinates.pt1.x, coordinates.pt1.y);
            result.lineTo(coordinates.pt2.x, coordinates.pt2.y);
        }

        /** 0 or 1 for the grip of the first or second point under (x, y), else -1. */
        protected int getResizingGripHitIndex(float x, float y, AnnotationCoordinates coordinates) {
            if (annotation.getResizingGrip().isHit(x, y, coordinates.pt1.x, coordinates.pt1.y)) return 0;
            if (annotation.getResizingGrip().isHit(x, y, coordinates.pt2.x, coordinates.pt2.y)) return 1;
            return -1;
        }

        protected abstract void placeAnnotationLabel(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams, LabelPlacement labelPlacement);
    }
}
