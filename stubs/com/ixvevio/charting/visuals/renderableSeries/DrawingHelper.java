// Stand-in for the ixvevio charting SDK (not served): colour look-ups for colour maps.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

final class DrawingHelper {
    private DrawingHelper() {
    }

    /** One colour per value: minValue maps to the first table entry, maxValue to the last. */
    static void lerpColors(IntegerValues colors, DoubleValues values, double minValue, double maxValue, int[] colorTable) {
        int n = values.size();
        colors.setSize(n);
        int last = colorTable.length - 1;
        double span = maxValue - minValue;
        for (int i = 0; i < n; i++) {
            double fraction = span == 0 ? 0 : (values.get(i) - minValue) / span;
            int index = (int) Math.round(Math.max(0, Math.min(1, fraction)) * last);
            colors.set(i, colorTable[index]);
        }
    }
}
