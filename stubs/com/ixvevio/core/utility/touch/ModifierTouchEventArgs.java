// Stand-in for the ixvevio charting SDK (not served): one motion event on its way from a publisher to a receiver.
package com.ixvevio.core.utility.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixvevio.core.framework.IHitTestable;

public final class ModifierTouchEventArgs {
    public final IPublishMotionEvents source;
    public final IReceiveMotionEvents target;
    public MotionEvent e;
    public boolean isHandled;

    public ModifierTouchEventArgs(IPublishMotionEvents source, IReceiveMotionEvents target) {
        this.source = source;
        this.target = target;
    }

    public void clear() {
        e = null;
        isHandled = false;
    }

    /** Moves the point from the source's coordinates into relativeTo's. */
    public boolean getPointRelativeTo(PointF point, IHitTestable relativeTo) {
        return source.translatePoint(point, relativeTo);
    }

    /** The event's point in relativeTo's coordinates. */
    public boolean setEventPointRelativeTo(PointF point, IHitTestable relativeTo) {
        point.set(e.getX(), e.getY());
        return getPointRelativeTo(point, relativeTo);
    }

    /** Whether the event lies within the bounds of the element. */
    public boolean isEventWithinBounds(IHitTestable element) {
        return element != null && element.isPointWithinBounds(e.getX(), e.getY(), source);
    }
}
