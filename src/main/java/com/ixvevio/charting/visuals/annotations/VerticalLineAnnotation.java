/*
 * Draws a vertical line at the annotation's x position, with its vertical extent chosen by a
 * gravity setting and labels placed around it. updateAnnotationCoordinates lets the base compute
 * both points, then gives both pt1's x and picks the y ends from the gravity. internalDraw later
 * shortens those ends by the label heights that measureLabels finds. The nested placement strategy
 * reads the same gravity to decide which resizing grips are drawn and hit-tested. It also limits
 * label drags to horizontal moves and positions each label against the line's upper and lower
 * ends.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.framework.IPropertyChangeListener;
import com.ixvevio.core.framework.NotifiableSmartPropertyInteger;
import com.ixvevio.core.framework.SmartPropertyInteger;

/**
 * Defines a vertical line annotation
 */
public class VerticalLineAnnotation extends LineAnnotationWithLabelsBase {
    /**
     * Height of the label for {@link LabelPlacement#Top}
     */
    private int topLabelHeight;
    /**
     * Height of the label for {@link LabelPlacement#Bottom}
     */
    private int bottomLabelHeight;

    /**
     * Defaults to FILL_VERTICAL, so a new line spans the full surface height. A change calls
     * postInvalidate, which Android allows from any thread.
     */
    protected final SmartPropertyInteger verticalGravityProperty = new NotifiableSmartPropertyInteger(new IPropertyChangeListener() {
        @Override
        public void onPropertyChanged() {
            VerticalLineAnnotation.this.postInvalidate();
        }
    }, Gravity.FILL_VERTICAL);

    public VerticalLineAnnotation(Context context) {
        super(context);
    }

    public VerticalLineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalLineAnnotation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalLineAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Strips horizontal bits so combined values still match the switch cases; for example,
     * Gravity.TOP | Gravity.LEFT yields Gravity.TOP. FILL_VERTICAL equals the whole mask and
     * passes through unchanged.
     */
    private int getVerticalGravityMasked() {
        final int verticalGravity = getVerticalGravity();
        return verticalGravity & Gravity.VERTICAL_GRAVITY_MASK;
    }

    @Override
    protected IAxis getUsedAxis() {
        final IAxis xAxis = getXAxis();

        // A vertical line marks a position along the horizontal axis, so this returns whichever of
        // the x and y axes is horizontal; when the x axis is vertical, the y axis is used.
        if (xAxis.isHorizontalAxis()) {
            return xAxis;
        }

        return getYAxis();
    }

    public final int getVerticalGravity() {
        return verticalGravityProperty.getValue();
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(final CoordinateSystem coordinateSystem) {
        return new CartesianAnnotationPlacementStrategy(this, true);
    }

    @Override
    protected void internalDraw(final Canvas canvas, final PointF coordinates1, final PointF coordinates2) {
        // Label heights are measured again on each draw, so the trimming below follows changes in
        // label size.
        measureLabels();

        final float y1 = coordinates1.y, y2 = coordinates2.y;

        // The upper end is trimmed by the top label height and the lower end by the bottom label
        // height, whichever point is upper. For example, y1 = 10 and y2 = 200 with labels of 20
        // and 30 draw the line from 30 to 170. The passed PointF objects are changed in place.
        if (y1 < y2) {
            coordinates1.y = y1 + topLabelHeight;
            coordinates2.y = y2 - bottomLabelHeight;
        } else {
            coordinates2.y = y2 + topLabelHeight;
            coordinates1.y = y1 - bottomLabelHeight;
        }

        super.internalDraw(canvas, coordinates1, coordinates2);
    }

    /**
     * Measure labels and store its height in {@link #topLabelHeight} and {@link #bottomLabelHeight}
     */
    private void measureLabels() {
        // Both heights restart at zero on each pass, so removed labels stop affecting the trim,
        // and placements other than Top and Bottom leave them at zero.
        bottomLabelHeight = topLabelHeight = 0;

        for (int i = 0; i < annotationLabels.size(); i++) {
            final AnnotationLabel label = annotationLabels.get(i);
            // The resolved placement, not the raw setting, decides which end a label counts
            // toward.
            final LabelPlacement placement = resolveLabelPlacement(label.getLabelPlacement());

            if (placement == LabelPlacement.Top) {
                // Only the tallest label at each end sets the trim.
                topLabelHeight = Math.max(topLabelHeight, label.getHeight());
            } else if (placement == LabelPlacement.Bottom) {
                bottomLabelHeight = Math.max(bottomLabelHeight, label.getHeight());
            }
        }
    }

    @Override
    protected LabelPlacement resolveAutoPlacement() {
        // Automatic placement follows the gravity. A line running from the data point up to the
        // top edge gets its label at its lower end, and a centred segment gets it on the right.
        // Bottom, fill and any other value put it on the axis.
        final int verticalGravity = getVerticalGravityMasked();

        switch (verticalGravity) {
            case Gravity.TOP:
                return LabelPlacement.Bottom;
            case Gravity.CENTER_VERTICAL:
                return LabelPlacement.Right;
            case Gravity.BOTTOM:
            default:
                return LabelPlacement.Axis;
        }
    }

    public final void setVerticalGravity(final int verticalGravity) {
        verticalGravityProperty.setStrongValue(verticalGravity);
    }

    @Override
    protected void updateAnnotationCoordinates(final AnnotationCoordinates coordinates, final IAnnotationSurface surface,
                                               final ICoordinateCalculator xCoordinateCalculator,
                                               final ICoordinateCalculator yCoordinateCalculator) {
        // The base fills both points first; this override then rewrites only pt2.x and the two y
        // values.
        super.updateAnnotationCoordinates(coordinates, surface, xCoordinateCalculator, yCoordinateCalculator);

        // Copying pt1's x keeps the line vertical whatever x value the base gave pt2.
        coordinates.pt2.x = coordinates.pt1.x;

        final float y1, y2;

        final int verticalGravity = getVerticalGravityMasked();

        // With layout height 400 and pt1.y 150: TOP gives 150 to 0, BOTTOM gives 150 to 400, and
        // CENTER_VERTICAL keeps the base's two y values. FILL_VERTICAL gives 0 to 400 regardless
        // of the data point.
        switch (verticalGravity) {
            case Gravity.TOP: {
                y1 = coordinates.pt1.y;
                y2 = 0f;
            }
            break;

            case Gravity.BOTTOM: {
                y1 = coordinates.pt1.y;
                y2 = surface.getLayoutHeight();
            }
            break;

            case Gravity.CENTER_VERTICAL: {
                y1 = coordinates.pt1.y;
                y2 = coordinates.pt2.y;
            }
            break;

            case Gravity.FILL_VERTICAL: {
                y2 = surface.getLayoutHeight();
                y1 = 0f;
            }
            break;

            default:
                // Any other masked value, such as Gravity.NO_GRAVITY, throws instead of being
                // drawn.
                throw new UnsupportedOperationException("The only supported gravity is Gravity.TOP, " +
                        "Gravity.BOTTOM, Gravity.CENTER_VERTICAL and Gravity.FILL_VERTICAL");
        }

        // pt1 can end up below pt2 (TOP) or above it (BOTTOM), so internalDraw and
        // placeAnnotationLabel work out for themselves which end is upper.
        coordinates.pt1.y = y1;
        coordinates.pt2.y = y2;
    }

    protected static class CartesianAnnotationPlacementStrategy extends
            CartesianAnnotationWithLabelsPlacementStrategyBase<VerticalLineAnnotation> {

        protected CartesianAnnotationPlacementStrategy(VerticalLineAnnotation annotation, boolean anchoredOnDataPoint) {
            super(annotation, anchoredOnDataPoint);
        }

        @Override
        protected IAnnotationAdornerAction createAdornerActionForAnnotationLabel(AnnotationLabel annotationLabel) {
            return new IAnnotationAdornerAction() {
                @Override
                public void onAdornedDragEnded() {

                }

                @Override
                public void onAdornerDragDelta(float deltaX, float deltaY) {
                    // Only deltaX is passed on, so dragging a label slides the line sideways and
                    // never changes its vertical extent.
                    annotation.moveAnnotation(deltaX, 0f);
                }

                @Override
                public void onAdornerDragStarted(float pointX, float pointY) {

                }
            };
        }

        @Override
        protected void drawResizingGrips(Canvas canvas, AnnotationCoordinates coordinates) {
            final VerticalLineAnnotation lineAnnotation = annotation;

            final int verticalGravity = lineAnnotation.getVerticalGravityMasked();

            // Centred and filled lines use the base grips. TOP and BOTTOM lines have one end
            // pinned to a surface edge, so only the grip at pt1 is drawn.
            switch (verticalGravity) {
                case Gravity.CENTER_VERTICAL:
                case Gravity.FILL_VERTICAL:
                    super.drawResizingGrips(canvas, coordinates);
                    return;

                default: {
                    final PointF p1 = coordinates.pt1;

                    final Rect annotationsSurfaceBounds = coordinates.annotationsSurfaceBounds;
                    // The grip position is shifted from annotation-surface coordinates to canvas
                    // coordinates by adding the surface's top-left offset.
                    final float x = p1.x + annotationsSurfaceBounds.left;
                    final float y = p1.y + annotationsSurfaceBounds.top;

                    annotation.getResizingGrip().onDraw(canvas, x, y);
                }
                break;
            }
        }

        @Override
        protected void updateSelectionOverlay(Path result, AnnotationCoordinates coordinates) {

        }

        @Override
        protected int getResizingGripHitIndex(float x, float y, AnnotationCoordinates coordinates) {
            final VerticalLineAnnotation lineAnnotation = annotation;

            final int verticalGravity = lineAnnotation.getVerticalGravityMasked();

            // Index 0 means the pt1 grip and -1 means no grip was hit.
            switch (verticalGravity) {
                case Gravity.CENTER_VERTICAL:
                    return super.getResizingGripHitIndex(x, y, coordinates);

                case Gravity.TOP:
                case Gravity.BOTTOM: {
                    final PointF p1 = coordinates.pt1;

                    final float x1 = p1.x, y1 = p1.y;

                    return annotation.getResizingGrip().isHit(x, y, x1, y1) ? 0 : -1;
                }

                case Gravity.FILL_VERTICAL:
                    // For a filled line, any grip hit the base reports is collapsed to index 0.
                    return super.getResizingGripHitIndex(x, y, coordinates) != -1 ? 0 : -1;

                default:
                    return -1;
            }
        }

        @Override
        protected void placeAnnotationLabel(final AnnotationCoordinates coordinates,
                                            final CanvasLayout.LayoutParams layoutParams,
                                            final LabelPlacement labelPlacement) {
            // Labels use pt1's x, which equals pt2's x after updateAnnotationCoordinates.
            final PointF pointIntermediate = coordinates.pt1;

            final int x1 = (int) pointIntermediate.x;

            final float p1y = pointIntermediate.y, p2y = coordinates.pt2.y;

            final int y1, y2;

            // y1 becomes the upper (smaller) y and y2 the lower one, whatever the gravity left in
            // pt1 and pt2, so Top placements attach to the upper end and Bottom placements to the
            // lower end.
            if (p1y < p2y) {
                y1 = (int) p1y;
                y2 = (int) p2y;
            } else {
                y1 = (int) p2y;
                y2 = (int) p1y;
            }

            switch (labelPlacement) {
                case Top: {
                    layoutParams.setLeftWithAlignment(x1, 1);
                    layoutParams.setTopWithAlignment(y1, 0);
                }
                break;

                case Bottom: {
                    layoutParams.setLeftWithAlignment(x1, 1);
                    layoutParams.setTopWithAlignment(y2, 8);
                }
                break;

                case Right: {
                    layoutParams.setLeftWithAlignment(x1, 0);
                    // Side placements are centred on the midpoint of the two ends; ends at 100 and
                    // 301 give 200 after integer division.
                    layoutParams.setTopWithAlignment((y1 + y2) / 2, 4);
                }
                break;

                case Left: {
                    layoutParams.setLeftWithAlignment(x1, 2);
                    layoutParams.setTopWithAlignment((y1 + y2) / 2, 4);
                }
                break;

                case TopLeft: {
                    layoutParams.setLeftWithAlignment(x1, 2);
                    layoutParams.setTopWithAlignment(y1, 0);
                }
                break;

                case TopRight: {
                    layoutParams.setLeftWithAlignment(x1, 0);
                    layoutParams.setTopWithAlignment(y1, 0);
                }
                break;

                case BottomLeft: {
                    layoutParams.setLeftWithAlignment(x1, 2);
                    layoutParams.setTopWithAlignment(y2, 8);
                }
                break;

                case BottomRight: {
                    layoutParams.setLeftWithAlignment(x1, 0);
                    layoutParams.setTopWithAlignment(y2, 8);
                }
                break;

                case Axis: {
                    layoutParams.setLeftWithAlignment(x1, 1);
                    layoutParams.setTopWithAlignment(x1, 4);
                    // AxisAnnotationHelpers then adjusts the layout for the axis chosen by
                    // getUsedAxis.
                    final IAxis axis = annotation.getUsedAxis();
                    AxisAnnotationHelpers.updateLayoutParamsForAxis(axis, layoutParams);
                }
                break;

                default:
                    throw new UnsupportedOperationException("There was unsupported label placement");
            }
        }
    }
}
