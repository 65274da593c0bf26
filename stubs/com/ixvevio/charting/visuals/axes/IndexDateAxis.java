// Stand-in for the ixvevio charting SDK (not served): a date axis whose points are spaced by index.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

public class IndexDateAxis extends DateAxis {
    public IndexDateAxis(Context context) {
        super(context);
    }
}
