// Stand-in for the ixvevio charting SDK (not served): gives the pen or brush for a colour, made once per colour.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.IPathColor;

public interface IDynamicPathColorProvider extends IDisposable {
    IPathColor getDefaultPathColor();

    IPathColor getPathColor(int argbColor);
}
