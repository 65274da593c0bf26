// Stand-in for the ixvevio charting SDK (not served): an annotation placed at one point (x1, y1) by its anchor points.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvevio.charting.visuals.layout.CanvasLayout;

public abstract class AnchorPointAnnotation extends AnnotationBase {
    public AnchorPointAnnotation(Context context) {
        super(context);
    }

    public AnchorPointAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorPointAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the anchor point of the annotation on its first point. */
    public static class CartesianAnchorPointAnnotationPlacementStrategyBase<T extends AnnotationBase> extends AnnotationPlacementStrategyBase<T> {
        public CartesianAnchorPointAnnotationPlacementStrategyBase(T annotation, boolean clipAdornerToAnnotationSurface) {
            super(annotation, clipAdornerToAnnotationSurface);
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams) {
            int horizontal;
            switch (annotation.getHorizontalAnchorPoint()) {
                case Center: horizontal = 1; break;
                case Right: horizontal = 2; break;
                default: horizontal = 0;
            }
            int vertical;
            switch (annotation.getVerticalAnchorPoint()) {
                case Center: vertical = 4; break;
                case Bottom: vertical = 8; break;
                default: vertical = 0;
            }
            layoutParams.setLeftWithAlignment((int) coordinates.pt1.x, horizontal);
            layoutParams.setTopWithAlignment((int) coordinates.pt1.y, vertical);
        }
    }
}
