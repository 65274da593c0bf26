/*
 * Gives the renderable series one place to get drawing contexts. The five line, strip and
 * rectangle contexts are read once from the drawing library's factory into static fields, and the
 * same shared instances are returned on every call. Point marker and texture contexts are instead
 * built new on each call, because each one carries the marker and opacity passed in.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawingContext;

final class DrawingContextFactory {
    private static final IDrawingContext linesStripContext = com.ixvevio.drawing.common.DrawingContextFactory.LINES_STRIP_DRAWING_CONTEXT;
    private static final IDrawingContext linesContext = com.ixvevio.drawing.common.DrawingContextFactory.LINES_DRAWING_CONTEXT;
    private static final IDrawingContext trianglesStripContext = com.ixvevio.drawing.common.DrawingContextFactory.TRIANGLES_STRIP_DRAWING_CONTEXT;
    private static final IDrawingContext fillRectsContext = com.ixvevio.drawing.common.DrawingContextFactory.FILL_RECTS_DRAWING_CONTEXT;
    private static final IDrawingContext drawRectsContext = com.ixvevio.drawing.common.DrawingContextFactory.DRAW_RECTS_DRAWING_CONTEXT;

    /**
     * The asset manager, the marker and the opacity are bound into a new context when it is
     * created; nothing is cached.
     */
    public static IDrawingContext createPointMarkerContext(IAssetManager2D assetManager, IPointMarker pointMarker, float opacity) {
        return new PointMarkerDrawingContext(assetManager, pointMarker, opacity);
    }

    /**
     * The opacity is fixed into each new context when it is created, so a context made by one call
     * keeps the opacity of that call.
     */
    public static IDrawingContext createTextureContext(float opacity) {
        return new TextureDrawingContext(opacity);
    }

    public static IDrawingContext getDrawRectsContext() {
        return drawRectsContext;
    }

    public static IDrawingContext getFillRectsContext() {
        return fillRectsContext;
    }

    public static IDrawingContext getLinesContext() {
        return linesContext;
    }

    public static IDrawingContext getLinesStripContext() {
        return linesStripContext;
    }

    public static IDrawingContext getTrianglesStripContext() {
        return trianglesStripContext;
    }
}
