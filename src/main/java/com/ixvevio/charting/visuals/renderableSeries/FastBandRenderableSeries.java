/*
 * Draws a band chart: two Y series that share X coordinates, with the band area filled using two
 * brushes and both edges stroked. Before each draw, internalUpdate copies the digital-line flag
 * and the gap-closing choice into BandRenderPassData, and internalDraw reads them back from that
 * data, not from the properties. All fills and lines go through the series drawing manager in one
 * beginDraw/endDraw pass. Fills come first as a triangle strip, then the two edge lines are drawn
 * over them, and the point markers are drawn last, after endDraw.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.BandRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.BandHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CompositeHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.LerpBandSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class FastBandRenderableSeries extends BaseBandRenderableSeries {
    /**
     * Defaults to false, which draws straight segments. A change calls invalidateElementCallback,
     * and the new value reaches drawing only through internalUpdate.
     */
    protected final SmartPropertyBoolean isDigitalLineProperty = new NotifiableSmartPropertyBoolean(invalidateElementCallback, false);

    public FastBandRenderableSeries() {
        this(new BandRenderPassData(),
                new CompositeHitProvider(
                        new PointMarkerHitProvider(),
                        new BandHitProvider()),
                new NearestXyyPointProvider());
    }

    protected FastBandRenderableSeries(BandRenderPassData seriesRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(seriesRenderPassData, hitProvider, nearestPointProvider);
        // Set after the base constructor has run, so this LerpBandSeriesInfoProvider is the
        // provider in effect for both constructors.
        setSeriesInfoProvider(new LerpBandSeriesInfoProvider());
    }

    /**
     * Gets whether the fills should be digital (step)
     */
    public final boolean isDigitalLine()
    {
    	return isDigitalLineProperty.getValue();
    }

    /**
     * Sets whether the fills should be digital (step)
     */
    public final void setIsDigitalLine(boolean value)
    {
    	isDigitalLineProperty.setStrongValue(value);
    }

    @Override
    protected void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassData) {
        super.internalUpdate(assetManager, renderPassData);
        final BandRenderPassData d = (BandRenderPassData) getCurrentRenderPassData();
        d.isDigitalLine = isDigitalLine();
        // Gaps at NaN points are closed only in the ClosedLines draw mode; every other
        // LineDrawMode leaves them open.
        d.closeGaps = getDrawNaNAs() == LineDrawMode.ClosedLines;
    }


    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        final float opacity = getOpacity();
        // A fully transparent series draws nothing, so no brushes or pens are created and the
        // drawing manager is never started.
        if (opacity == 0) return;

        final PenStyle penStyle1 = getStrokeStyle();
        final BrushStyle brushStyle1 = getFillBrushStyle();
        final PenStyle penStyle2 = getStrokeY1Style();
        final BrushStyle brushStyle2 = getFillY1BrushStyle();

        // Drawing stops only when all four styles are missing or hidden. One visible pen or brush
        // is enough to go on, and the other styles are still passed along to the drawing calls.
        if ((penStyle1 == null || !penStyle1.isVisible())
                && (brushStyle1 == null || !brushStyle1.isVisible())
                && (penStyle2 == null || !penStyle2.isVisible())
                && (brushStyle2 == null || !brushStyle2.isVisible()))
            return;

        BandRenderPassData currentRenderPassData = (BandRenderPassData)renderPassData;

        final IDrawingContext coreFillsDrawingDeque = DrawingContextFactory.getTrianglesStripContext();
        final IDrawingContext coreLinesDrawingDeque = DrawingContextFactory.getLinesStripContext();
        ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);
        // The fills and both lines are issued between beginDraw and endDraw. The point markers
        // below are drawn after endDraw, through their own path.
        drawingManager.beginDraw(renderContext, currentRenderPassData);

        final boolean isDigitalLine = currentRenderPassData.isDigitalLine;
        final boolean closeGaps = currentRenderPassData.closeGaps;
        // Only the band fill receives the flipped-axis flag; the two line calls do not take it.
        final boolean isYAxisFlipped = currentRenderPassData.getYCoordinateCalculator().hasFlippedCoordinates();

        //draw fills
        IBrush2D brush = assetManager.createBrush(brushStyle1, TextureMappingMode.PerScreen, opacity);
        // Both brushes use per-screen texture mapping and the series opacity. brush comes from the
        // main fill style and brush1 from the Y1 fill style.
        IBrush2D brush1 = assetManager.createBrush(brushStyle2, TextureMappingMode.PerScreen, opacity);

        // The fills are issued before the lines, so the strokes are drawn on top of them.
        drawingManager.iterateBandArea(coreFillsDrawingDeque, brush, brush1, currentRenderPassData.xCoords, currentRenderPassData.yCoords, currentRenderPassData.y1Coords, isDigitalLine, closeGaps, isYAxisFlipped);

        //draw lines
        final IPen2D pen0 = assetManager.createPen(penStyle1, opacity);
        final IPen2D pen1 = assetManager.createPen(penStyle2, opacity);

        // Both edges share the X coordinates and the lines-strip context. The first edge uses
        // yCoords with the main stroke, and the second uses y1Coords with the Y1 stroke.
        drawingManager.iterateLines(coreLinesDrawingDeque, pen0, currentRenderPassData.xCoords, currentRenderPassData.yCoords, isDigitalLine, closeGaps);
        drawingManager.iterateLines(coreLinesDrawingDeque, pen1, currentRenderPassData.xCoords, currentRenderPassData.y1Coords, isDigitalLine, closeGaps);

        drawingManager.endDraw();
        //draw point markers
        drawPointMarkers(renderContext, assetManager, currentRenderPassData.xCoords, currentRenderPassData.yCoords);
        // Called once for each edge, which places markers at both yCoords and y1Coords.
        drawPointMarkers(renderContext, assetManager, currentRenderPassData.xCoords, currentRenderPassData.y1Coords);
    }
}
