// Stand-in for the ixvevio charting SDK (not served): the label provider of a category date axis: index i stands for the i-th x value of the
// axis' data (set with setXValues); values between points are interpolated, outside extrapolated
// by the first or last step.
package com.ixvevio.charting.numerics.labelProviders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TradeChartAxisLabelProvider extends LabelProviderBase implements ICategoryLabelProvider {
    private List<Date> xValues;

    public void setXValues(List<Date> xValues) {
        this.xValues = xValues;
    }

    @Override
    public double transformIndexToData(int index) {
        if (xValues == null || xValues.isEmpty()) return index;
        int last = xValues.size() - 1;
        if (index >= 0 && index <= last) return xValues.get(index).getTime();
        double step = last > 0 ? xValues.get(last).getTime() - xValues.get(last - 1).getTime() : 0;
        return index < 0 ? xValues.get(0).getTime() + index * step : xValues.get(last).getTime() + (index - last) * step;
    }

    @Override
    public double transformDataToIndex(double dataValue) {
        if (xValues == null || xValues.isEmpty()) return dataValue;
        for (int i = 0; i < xValues.size(); i++) {
            double t = xValues.get(i).getTime();
            if (dataValue <= t) {
                if (i == 0) return 0;
                double prev = xValues.get(i - 1).getTime();
                return i - 1 + (dataValue - prev) / (t - prev);
            }
        }
        return xValues.size() - 1;
    }

    @Override
    public CharSequence formatLabel(double dataValue) {
        return new SimpleDateFormat("dd MMM HH:mm", Locale.getDefault()).format(new Date((long) transformIndexToData((int) dataValue)));
    }
}
