// Stand-in for the ixvevio charting SDK (not served): a horizontal line at y1 across the plot area (or from x1 to x2 for CENTER_HORIZONTAL
// gravity), with labels of its y value.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;

public class HorizontalLineAnnotation extends LineAnnotationWithLabelsBase {
    private int horizontalGravity = Gravity.FILL_HORIZONTAL;

    public HorizontalLineAnnotation(Context context) {
        super(context);
    }

    public HorizontalLineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getHorizontalGravity() {
        return horizontalGravity;
    }

    public void setHorizontalGravity(int horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
        invalidateElement();
    }

    @Override
    protected IAxis getUsedAxis() {
        IAxis yAxis = getYAxis();
        return yAxis != null && !yAxis.isHorizontalAxis() ? yAxis : getXAxis();
    }

    @Override
    protected LabelPlacement resolveAutoPlacement() {
        return LabelPlacement.Axis;
    }

    @Override
    protected void updateAnnotationCoordinates(AnnotationCoordinates coordinates, IAnnotationSurface surface,
                                               ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator) {
        super.updateAnnotationCoordinates(coordinates, surface, xCoordinateCalculator, yCoordinateCalculator);
        coordinates.pt2.y = coordinates.pt1.y;
        if ((horizontalGravity & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.CENTER_HORIZONTAL) {
            coordinates.pt1.x = 0f;
            coordinates.pt2.x = surface.getLayoutWidth();
        }
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem) {
        return new CartesianAnnotationWithLabelsPlacementStrategyBase<HorizontalLineAnnotation>(this, true) {
            @Override
            protected IAnnotationAdornerAction createAdornerActionForAnnotationLabel(AnnotationLabel annotationLabel) {
                return new IAnnotationAdornerAction() {
                    @Override
                    public void onAdornerDragStarted(float pointX, float pointY) {
                    }

                    @Override
                    public void onAdornerDragDelta(float deltaX, float deltaY) {
                        annotation.moveAnnotation(0f, deltaY);
                    }

                    @Override
                    public void onAdornedDragEnded() {
                    }
                };
            }

            @Override
            protected void placeAnnotationLabel(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams, LabelPlacement labelPlacement) {
                int y = (int) coordinates.pt1.y;
                int x1 = (int) Math.min(coordinates.pt1.x, coordinates.pt2.x);
                int x2 = (int) Math.max(coordinates.pt1.x, coordinates.pt2.x);
                switch (labelPlacement) {
                    case Top: layoutParams.setLeftWithAlignment((x1 + x2) / 2, 1); layoutParams.setTopWithAlignment(y, 8); break;
                    case Bottom: layoutParams.setLeftWithAlignment((x1 + x2) / 2, 1); layoutParams.setTopWithAlignment(y, 0); break;
                    case Left: layoutParams.setLeftWithAlignment(x1, 0); layoutParams.setTopWithAlignment(y, 4); break;
                    case Right: layoutParams.setLeftWithAlignment(x2, 2); layoutParams.setTopWithAlignment(y, 4); break;
                    case TopLeft: layoutParams.setLeftWithAlignment(x1, 0); layoutParams.setTopWithAlignment(y, 8); break;
                    case TopRight: layoutParams.setLeftWithAlignment(x2, 2); layoutParams.setTopWithAlignment(y, 8); break;
                    case BottomLeft: layoutParams.setLeftWithAlignment(x1, 0); layoutParams.setTopWithAlignment(y, 0); break;
                    case BottomRight: layoutParams.setLeftWithAlignment(x2, 2); layoutParams.setTopWithAlignment(y, 0); break;
                    default:
                        layoutParams.setTopWithAlignment(y, 4);
                        AxisAnnotationHelpers.updateLayoutParamsForAxis(annotation.getUsedAxis(), layoutParams);
                }
            }
        };
    }
}
