// Stand-in for the ixvevio charting SDK (not served): the styles a chart theme gives its elements.
package com.ixvevio.charting.themes;

import com.ixvevio.drawing.common.FontStyle;

public interface IThemeProvider {
    int getThemeId();

    FontStyle getDefaultLabelTextStyle();

    FontStyle getAxisTooltipTextStyle();

    /** A drawable resource id, or 0 for none. */
    int getAxisTooltipBackground();

    /** A drawable resource id, or 0 for none. */
    int getLegendBackground();
}
