// Stand-in for the ixvevio charting SDK (not served): draws series coordinates through the drawing contexts: lines point to point, bands as
// triangle strips between the two lines, bubbles as textures at their points.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public class SeriesDrawingManager implements ISeriesDrawingManager {
    private IRenderContext2D renderContext;
    private final FloatValues buffer = new FloatValues();

    @Override
    public void beginDraw(IRenderContext2D renderContext, ISeriesRenderPassData renderPassData) {
        this.renderContext = renderContext;
    }

    @Override
    public void endDraw() {
        renderContext = null;
    }

    private float[] pairs(FloatValues xs, FloatValues ys) {
        int n = Math.min(xs.size(), ys.size());
        buffer.setSize(n * 2);
        float[] out = buffer.getItemsArray();
        for (int i = 0; i < n; i++) {
            out[2 * i] = xs.get(i);
            out[2 * i + 1] = ys.get(i);
        }
        return out;
    }

    @Override
    public void iterateLines(IDrawingContext context, IPen2D pen, FloatValues xCoords, FloatValues yCoords, boolean isDigitalLine, boolean closeGaps) {
        if (renderContext == null || pen == null) return;
        float[] points = pairs(xCoords, yCoords);
        context.draw(renderContext, pen, points, 0, buffer.size());
    }

    @Override
    public void iterateBandArea(IDrawingContext context, IBrush2D brush, IBrush2D brush1, FloatValues xCoords, FloatValues yCoords,
                                FloatValues y1Coords, boolean isDigitalLine, boolean closeGaps, boolean isYAxisFlipped) {
        if (renderContext == null || brush == null) return;
        int n = Math.min(xCoords.size(), Math.min(yCoords.size(), y1Coords.size()));
        buffer.setSize(n * 4);
        float[] out = buffer.getItemsArray();
        for (int i = 0; i < n; i++) {
            out[4 * i] = xCoords.get(i);
            out[4 * i + 1] = yCoords.get(i);
            out[4 * i + 2] = xCoords.get(i);
            out[4 * i + 3] = y1Coords.get(i);
        }
        context.draw(renderContext, brush, out, 0, n * 4);
    }

    @Override
    public void iterateBubbles(IDrawingContext context, IPathColor pathColor, FloatValues xCoords, FloatValues yCoords, FloatValues zCoords) {
        if (renderContext == null) return;
        float[] points = pairs(xCoords, yCoords);
        context.draw(renderContext, pathColor, points, 0, buffer.size());
    }

    @Override
    public void iterateBubbles(IDrawingContext context, IDynamicPathColorProvider colorProvider, FloatValues xCoords, FloatValues yCoords,
                               FloatValues zCoords, IFillPaletteProvider paletteProvider) {
        if (renderContext == null) return;
        IntegerValues colors = paletteProvider.getFillColors();
        float[] point = new float[2];
        int n = Math.min(xCoords.size(), yCoords.size());
        for (int i = 0; i < n; i++) {
            point[0] = xCoords.get(i);
            point[1] = yCoords.get(i);
            IPathColor color = i < colors.size() ? colorProvider.getPathColor(colors.get(i)) : colorProvider.getDefaultPathColor();
            context.draw(renderContext, color, point, 0, 2);
        }
    }
}
