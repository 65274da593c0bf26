// Stand-in for the ixvevio charting SDK (not served): colours a series point by point; update() runs before each draw of its series.
package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public interface IPaletteProvider {
    void onAttached(IRenderableSeries renderableSeries);

    void onDetached();

    boolean isAttached();

    void update();
}
