// Stand-in for the ixvevio charting SDK (not served): view bounds and point translation between
// chart elements, by their positions in the window.
package com.ixvevio.core.utility;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;

public final class ViewUtil {
    private ViewUtil() {
    }

    private static int[] offset(View view, IHitTestable relativeTo) {
        int[] own = new int[2];
        view.getLocationInWindow(own);
        if (relativeTo instanceof View) {
            int[] other = new int[2];
            ((View) relativeTo).getLocationInWindow(other);
            own[0] -= other[0];
            own[1] -= other[1];
        }
        return own;
    }

    public static boolean getBoundsRelativeTo(View view, IHitTestable relativeTo, Rect rect) {
        int[] o = offset(view, relativeTo);
        rect.set(o[0], o[1], o[0] + view.getWidth(), o[1] + view.getHeight());
        return true;
    }

    public static boolean getBoundsRelativeTo(View view, IHitTestable relativeTo, RectF rect) {
        int[] o = offset(view, relativeTo);
        rect.set(o[0], o[1], o[0] + view.getWidth(), o[1] + view.getHeight());
        return true;
    }

    public static boolean isPointWithinBounds(View view, float x, float y) {
        return x >= 0 && y >= 0 && x <= view.getWidth() && y <= view.getHeight();
    }

    /** The point is given in relativeTo's coordinates. */
    public static boolean isPointWithinBounds(View view, float x, float y, IHitTestable relativeTo) {
        int[] o = offset(view, relativeTo);
        return isPointWithinBounds(view, x - o[0], y - o[1]);
    }

    /** Moves the point from this view's coordinates into relativeTo's. */
    public static boolean translatePoint(View view, PointF point, IHitTestable relativeTo) {
        int[] o = offset(view, relativeTo);
        point.offset(o[0], o[1]);
        return true;
    }
}
