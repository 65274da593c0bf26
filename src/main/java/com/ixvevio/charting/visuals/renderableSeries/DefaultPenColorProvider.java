/*
 * Builds a solid pen for each requested ARGB color through the stored asset manager. Antialiasing
 * and thickness are copied from the base pen when the provider is constructed, so each new pen
 * differs from the base pen only in its color.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.SolidPenStyle;

final class DefaultPenColorProvider extends PathColorProviderBase<IPen2D>
{
	private final IAssetManager2D assetManager;
	private final boolean antialiased;
	private final float thickness;

	public DefaultPenColorProvider(IAssetManager2D assetManager, IPen2D pen)
	{
        super(pen);
        this.assetManager = assetManager;
        this.antialiased = pen.getAntialised();
		this.thickness = pen.getThickness();
	}

	@Override
	protected IPen2D createPathColor(int argbColor)
	{
		return assetManager.createPen(new SolidPenStyle(argbColor, antialiased, thickness, null));
	}
}
