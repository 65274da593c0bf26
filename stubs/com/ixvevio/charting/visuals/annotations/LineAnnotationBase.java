// Stand-in for the ixvevio charting SDK (not served): an annotation drawn as a line from its first to its second point.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public abstract class LineAnnotationBase extends AnnotationBase {
    private PenStyle stroke = new SolidPenStyle(0xFFFFFFFF, true, 2f, null);
    private final Paint paint = new Paint();
    private final PointF drawPt1 = new PointF();
    private final PointF drawPt2 = new PointF();

    public LineAnnotationBase(Context context) {
        this(context, null);
    }

    public LineAnnotationBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineAnnotationBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayoutParams(new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public LineAnnotationBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public PenStyle getStroke() {
        return stroke;
    }

    public void setStroke(PenStyle stroke) {
        this.stroke = stroke;
        invalidate();
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(com.ixvevio.charting.strategyManager.CoordinateSystem coordinateSystem) {
        return new AnnotationPlacementStrategyBase<LineAnnotationBase>(this, true) {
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
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPt1.set(getCoordinates().pt1);
        drawPt2.set(getCoordinates().pt2);
        internalDraw(canvas, drawPt1, drawPt2);
        if (isSelected() && getIsEditable()) {
            getResizingGrip().onDraw(canvas, getCoordinates().pt1.x, getCoordinates().pt1.y);
            getResizingGrip().onDraw(canvas, getCoordinates().pt2.x, getCoordinates().pt2.y);
        }
    }

    /** Draws the line between the two points with the stroke. */
    protected void internalDraw(Canvas canvas, PointF coordinates1, PointF coordinates2) {
        if (stroke == null || !stroke.isVisible()) return;
        if (Float.isNaN(coordinates1.x) || Float.isNaN(coordinates1.y) || Float.isNaN(coordinates2.x) || Float.isNaN(coordinates2.y)) return;
        stroke.initPaint(paint);
        canvas.drawLine(coordinates1.x, coordinates1.y, coordinates2.x, coordinates2.y, paint);
    }

    /** A touch within 30 px of the line hits it. */
    @Override
    protected boolean isHit(float x, float y) {
        PointF a = getCoordinates().pt1;
        PointF b = getCoordinates().pt2;
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float lengthSquared = dx * dx + dy * dy;
        float t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / lengthSquared));
        float px = a.x + t * dx - x;
        float py = a.y + t * dy - y;
        return px * px + py * py <= 30 * 30;
    }
}
