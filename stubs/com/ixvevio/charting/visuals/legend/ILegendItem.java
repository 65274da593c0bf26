// Stand-in for the ixvevio charting SDK (not served): one row of a legend, bound to one source item (a series).
package com.ixvevio.charting.visuals.legend;

import android.view.View;

public interface ILegendItem {
    View getItemView();

    void bindSource(Object item, IxveVioLegend legend);
}
