// Stand-in for the ixvevio charting SDK (not served): a pen made by an asset manager.
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface IPen2D extends IPathColor, IDisposable {
    boolean getAntialised();

    float getThickness();
}
