// Stand-in for the ixvevio charting SDK (not served): gives a point-marker colour for each point.
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

import com.ixvevio.core.model.IntegerValues;

public interface IPointMarkerPaletteProvider extends IPaletteProvider {
    IntegerValues getPointMarkerColors();
}
