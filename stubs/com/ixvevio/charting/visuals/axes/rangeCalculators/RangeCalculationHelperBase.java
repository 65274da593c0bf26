// Stand-in for the ixvevio charting SDK (not served): works out the data range of an axis: the extent of the x (or y) values of the surface's
// series; y is measured over the points inside the x visible range.
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.data.model.DoubleRange;

import java.util.List;

public abstract class RangeCalculationHelperBase {
    protected IAxisCore axis;

    public void attachTo(IAxisCore axis) {
        this.axis = axis;
    }

    /** The x extent of all series, or null when none has data. */
    public DoubleRange getXDataRange(List<IRenderableSeries> series) {
        DoubleRange result = null;
        for (IRenderableSeries s : series) {
            IDataSeries<?, ?> data = s.getDataSeries();
            if (data == null || data.getCount() == 0) continue;
            DoubleRange r = data.getXRange();
            result = result == null ? r : union(result, r);
        }
        return result;
    }

    /** The y extent of all series over the x range, or null when no point falls in it. */
    public DoubleRange getYDataRange(List<IRenderableSeries> series, double xMin, double xMax) {
        DoubleRange result = null;
        for (IRenderableSeries s : series) {
            IDataSeries<?, ?> data = s.getDataSeries();
            if (data == null || !s.getIsVisible()) continue;
            DoubleRange r = data.getWindowedYRange(xMin, xMax);
            if (r != null) result = result == null ? r : union(result, r);
        }
        return result;
    }

    private static DoubleRange union(DoubleRange a, DoubleRange b) {
        return new DoubleRange(Math.min(a.getMin(), b.getMin()), Math.max(a.getMax(), b.getMax()));
    }
}
