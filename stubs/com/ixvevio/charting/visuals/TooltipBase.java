// Stand-in for the ixvevio charting SDK (not served): the base of chart tooltips, a TextView styled by the chart theme.
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.widget.TextView;

import com.ixvevio.charting.themes.IThemeable;

public abstract class TooltipBase extends TextView implements IThemeable {
    protected TooltipBase(Context context) {
        super(context);
    }
}
