// Stand-in for the ixvevio charting SDK (not served): gives the colours of rising and falling candles.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.IPathColor;

public interface ICandlestickDynamicPathColorProvider extends IDynamicPathColorProvider {
    IPathColor getUpPathColor();

    IPathColor getDownPathColor();
}
