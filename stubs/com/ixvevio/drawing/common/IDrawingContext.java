// Stand-in for the ixvevio charting SDK (not served): draws a run of coordinates (x, y pairs) with one pen or brush.
package com.ixvevio.drawing.common;

public interface IDrawingContext {
    void draw(IRenderContext2D renderContext, IPathColor color, float[] coordinates, int offset, int count);
}
