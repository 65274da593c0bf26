// Stand-in for the ixvevio charting SDK (not served): a tooltip showing an axis value.
package com.ixvevio.charting.visuals.axes;

import android.view.View;

import com.ixvevio.core.common.Action1;

public interface IAxisTooltip {
    IAxis getAxis();

    AxisInfo getAxisInfo();

    void update(Comparable dataValue);

    void updateTooltip(Action1<View> callback);

    void clear();
}
