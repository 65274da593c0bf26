// Stand-in for the ixvevio charting SDK (not served): fits the chart to all its data on a double tap.
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.visuals.IIxveVioSurface;

public class ZoomExtentsModifier extends GestureModifierBase {
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        IIxveVioSurface surface = getParentSurface();
        if (surface == null) return false;
        surface.zoomExtents();
        return true;
    }
}
