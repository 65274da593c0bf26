/*
 * Supplies pens for candlestick outlines. The up and down pens are returned exactly as given, and
 * any other ARGB color becomes a new solid pen from the stored asset manager. The base pen goes to
 * PathColorProviderBase.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.SolidPenStyle;

final class DefaultCandlestickPenColorProvider extends PathColorProviderBase<IPen2D> implements ICandlestickDynamicPathColorProvider
{
    private final IPen2D upPen;
    private final IPen2D downPen;

	private final IAssetManager2D assetManager;
	private final boolean antialiased;
	private final float thickness;

    protected DefaultCandlestickPenColorProvider(final IAssetManager2D assetManager, final IPen2D upPen, final IPen2D downPen, final IPen2D basePen) {
        super(basePen);
        this.assetManager = assetManager;

        this.upPen = upPen;
        this.downPen = downPen;

        // Antialiasing and thickness are copied from the base pen once, here, so every pen built
        // for a new color matches the base pen in all but its color.
        antialiased = basePen.getAntialised();
        thickness = basePen.getThickness();
    }

    @Override
    protected IPen2D createPathColor(int argbColor)
    {
        return assetManager.createPen(new SolidPenStyle(argbColor, antialiased, thickness, null));
    }

    @Override
    public IPathColor getDownPathColor() {
        return downPen;
    }

    @Override
    public IPathColor getUpPathColor() {
        return upPen;
    }
}
