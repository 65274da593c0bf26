// Stand-in for the ixvevio charting SDK (not served): an element with bounds that points can be tested against and translated into.
package com.ixvevio.core.framework;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public interface IHitTestable {
    boolean getBoundsRelativeTo(Rect rectangle, IHitTestable relativeTo);

    boolean getBoundsRelativeTo(RectF rectangle, IHitTestable relativeTo);

    boolean isPointWithinBounds(float x, float y);

    boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo);

    boolean translatePoint(PointF point, IHitTestable relativeTo);
}
