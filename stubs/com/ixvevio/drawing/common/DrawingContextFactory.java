// Stand-in for the ixvevio charting SDK (not served): the shared drawing contexts for line strips, separate lines, triangle strips and rectangles.
package com.ixvevio.drawing.common;

public final class DrawingContextFactory {
    private DrawingContextFactory() {
    }

    public static final IDrawingContext LINES_STRIP_DRAWING_CONTEXT =
            (context, color, coordinates, offset, count) -> context.drawLinesStrip(coordinates, offset, count, (IPen2D) color);

    public static final IDrawingContext LINES_DRAWING_CONTEXT =
            (context, color, coordinates, offset, count) -> context.drawLines(coordinates, offset, count, (IPen2D) color);

    public static final IDrawingContext TRIANGLES_STRIP_DRAWING_CONTEXT =
            (context, color, coordinates, offset, count) -> context.drawTrianglesStrip(coordinates, offset, count, (IBrush2D) color);

    public static final IDrawingContext FILL_RECTS_DRAWING_CONTEXT =
            (context, color, coordinates, offset, count) -> context.fillRects(coordinates, offset, count, (IBrush2D) color);

    public static final IDrawingContext DRAW_RECTS_DRAWING_CONTEXT =
            (context, color, coordinates, offset, count) -> context.drawRects(coordinates, offset, count, (IPen2D) color);
}
