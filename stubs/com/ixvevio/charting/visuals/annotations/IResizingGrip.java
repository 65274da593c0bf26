// Stand-in for the ixvevio charting SDK (not served): the handle drawn at an editable annotation's points.
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;

public interface IResizingGrip {
    void onDraw(Canvas canvas, float x, float y);

    boolean isHit(float x, float y, float gripX, float gripY);
}
