/*
 * Supplies brushes for candlestick bodies. The up and down brushes given to the constructor are
 * returned unchanged through the candlestick provider interface, while any other ARGB color
 * becomes a new solid brush made by the stored asset manager. The base brush goes to
 * PathColorProviderBase, and the up and down brushes are kept apart from it.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.SolidBrushStyle;

final class DefaultCandlestickBrushColorProvider extends PathColorProviderBase<IBrush2D> implements ICandlestickDynamicPathColorProvider
{
    private final IBrush2D upBrush;
    private final IBrush2D downBrush;

	private final IAssetManager2D assetManager;

    public DefaultCandlestickBrushColorProvider(IAssetManager2D assetManager, IBrush2D upBrush, IBrush2D downBrush, IBrush2D basePen)
    {
        super(basePen);
		this.assetManager = assetManager;

        this.upBrush = upBrush;
        this.downBrush = downBrush;
    }

    @Override
    protected IBrush2D createPathColor(int argbColor)
    {
        return assetManager.createBrush(new SolidBrushStyle(argbColor));
    }

    @Override
    public IPathColor getDownPathColor() {
        return downBrush;
    }

    @Override
    public IPathColor getUpPathColor() {
        return upBrush;
    }
}
