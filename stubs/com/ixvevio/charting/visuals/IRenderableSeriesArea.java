// Stand-in for the ixvevio charting SDK (not served): the plot area of a surface, where series are drawn.
package com.ixvevio.charting.visuals;

import com.ixvevio.core.framework.IHitTestable;

public interface IRenderableSeriesArea extends IHitTestable {
    int getLayoutWidth();

    int getLayoutHeight();

    int getWidth();
}
