// Stand-in for the ixvevio charting SDK (not served): a rectangle from (x1, y1) to (x2, y2); it may hold views.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixvevio.charting.visuals.layout.CanvasLayout;

public class BoxAnnotation extends AnnotationBase {
    private View contentView;

    public BoxAnnotation(Context context) {
        super(context);
    }

    public BoxAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(com.ixvevio.charting.strategyManager.CoordinateSystem coordinateSystem) {
        return new AnnotationPlacementStrategyBase<BoxAnnotation>(this, true) {
            @Override
            public void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams) {
                float left = Math.min(coordinates.pt1.x, coordinates.pt2.x);
                float top = Math.min(coordinates.pt1.y, coordinates.pt2.y);
                layoutParams.setLeft((int) left);
                layoutParams.setTop((int) top);
                layoutParams.setWidth((int) Math.abs(coordinates.pt2.x - coordinates.pt1.x));
                layoutParams.setHeight((int) Math.abs(coordinates.pt2.y - coordinates.pt1.y));
            }

            @Override
            public boolean isInBounds(AnnotationCoordinates coordinates, IAnnotationSurface surface) {
                return !Float.isNaN(coordinates.pt1.x) && !Float.isNaN(coordinates.pt2.x)
                        && !Float.isNaN(coordinates.pt1.y) && !Float.isNaN(coordinates.pt2.y);
            }
        };
    }

    /** The view shown inside the box; replaces the previous one. */
    public void setContentView(View view) {
        if (contentView != null) removeView(contentView);
        contentView = view;
        if (view != null) addView(view);
    }
}
