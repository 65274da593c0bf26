// Stand-in for the ixvevio charting SDK (not served): gives a fill colour for each point.
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

import com.ixvevio.core.model.IntegerValues;

public interface IFillPaletteProvider extends IPaletteProvider {
    IntegerValues getFillColors();
}
