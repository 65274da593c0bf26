// Stand-in for the ixvevio charting SDK (not served): the area of a surface that modifiers measure touches against.
package com.ixvevio.charting.visuals;

import android.view.View;

import com.ixvevio.core.framework.IHitTestable;

public interface IChartModifierSurface extends IHitTestable {
    View getView();
}
