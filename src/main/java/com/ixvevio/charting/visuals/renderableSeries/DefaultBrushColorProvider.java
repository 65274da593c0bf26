/*
 * Supplies solid brushes for per-point colors: the brush passed in is handed to
 * PathColorProviderBase, and each requested ARGB color becomes a new solid brush created through
 * the stored asset manager.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.SolidBrushStyle;

final class DefaultBrushColorProvider extends PathColorProviderBase<IBrush2D>
{
    private final IAssetManager2D assetManager;

    public DefaultBrushColorProvider(IAssetManager2D assetManager, IBrush2D pen)
    {
        super(pen);
        this.assetManager = assetManager;
    }

    @Override
    protected IBrush2D createPathColor(int argbColor)
    {
        return assetManager.createBrush(new SolidBrushStyle(argbColor));
    }
}
