// Stand-in for the ixvevio charting SDK (not served): gives a stroke colour for each point.
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

import com.ixvevio.core.model.IntegerValues;

public interface IStrokePaletteProvider extends IPaletteProvider {
    IntegerValues getStrokeColors();
}
