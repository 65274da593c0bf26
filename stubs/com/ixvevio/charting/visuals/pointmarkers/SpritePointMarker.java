// Stand-in for the ixvevio charting SDK (not served): a point marker drawn by a drawer onto a canvas of the marker's size.
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Canvas;
import android.graphics.Paint;

public class SpritePointMarker extends PointMarkerBase {
    public interface ISpritePointMarkerDrawer {
        void onDraw(Canvas canvas, Paint stroke, Paint fill);
    }

    private final ISpritePointMarkerDrawer drawer;

    public SpritePointMarker(ISpritePointMarkerDrawer drawer) {
        this.drawer = drawer;
    }

    public ISpritePointMarkerDrawer getDrawer() {
        return drawer;
    }
}
