// Stand-in for the ixvevio charting SDK (not served): draws a path point by point between begin and end.
package com.ixvevio.drawing.common;

public interface IPathDrawingContext {
    IPathDrawingContext begin(IPathColor color, float x, float y);

    IPathDrawingContext moveTo(float x, float y);

    IPathDrawingContext moveToPoints(float[] coordinates, int offset, int length);

    void end();
}
