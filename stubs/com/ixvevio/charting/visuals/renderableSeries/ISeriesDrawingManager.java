// Stand-in for the ixvevio charting SDK (not served): turns a series' coordinates into drawing calls.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;

public interface ISeriesDrawingManager {
    void beginDraw(IRenderContext2D renderContext, ISeriesRenderPassData renderPassData);

    void endDraw();

    void iterateLines(IDrawingContext context, IPen2D pen, FloatValues xCoords, FloatValues yCoords, boolean isDigitalLine, boolean closeGaps);

    void iterateBandArea(IDrawingContext context, IBrush2D brush, IBrush2D brush1, FloatValues xCoords, FloatValues yCoords, FloatValues y1Coords,
                         boolean isDigitalLine, boolean closeGaps, boolean isYAxisFlipped);

    void iterateBubbles(IDrawingContext context, IPathColor pathColor, FloatValues xCoords, FloatValues yCoords, FloatValues zCoords);

    void iterateBubbles(IDrawingContext context, IDynamicPathColorProvider colorProvider, FloatValues xCoords, FloatValues yCoords,
                        FloatValues zCoords, IFillPaletteProvider paletteProvider);
}
