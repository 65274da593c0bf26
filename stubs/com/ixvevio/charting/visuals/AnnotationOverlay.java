// Stand-in for the ixvevio charting SDK (not served): a layer of a chart surface that annotations are laid out on; the plot-area layer also
// serves as the area modifiers and series hit-test against.
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.ViewUtil;

public class AnnotationOverlay extends CanvasLayout implements IAnnotationSurface, IChartModifierSurface, IRenderableSeriesArea {
    public AnnotationOverlay(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getLayoutWidth() {
        return getWidth();
    }

    @Override
    public int getLayoutHeight() {
        return getHeight();
    }

    @Override
    public boolean getBoundsRelativeTo(Rect rectangle, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, rectangle);
    }

    @Override
    public boolean getBoundsRelativeTo(RectF rectangle, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, rectangle);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo) {
        return ViewUtil.isPointWithinBounds(this, x, y, relativeTo);
    }

    @Override
    public boolean translatePoint(PointF point, IHitTestable relativeTo) {
        return ViewUtil.translatePoint(this, point, relativeTo);
    }
}
