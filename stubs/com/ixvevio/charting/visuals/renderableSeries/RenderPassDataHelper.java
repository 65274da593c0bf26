// Stand-in for the ixvevio charting SDK (not served): copies data series columns into render data: values as doubles and their pixel
// coordinates.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.ISciList;

final class RenderPassDataHelper {
    private RenderPassDataHelper() {
    }

    static void fill(ISciList<?> source, DoubleValues values, FloatValues coordinates, ICoordinateCalculator calculator) {
        int n = source.size();
        values.setSize(n);
        coordinates.setSize(n);
        double[] v = values.getItemsArray();
        for (int i = 0; i < n; i++) v[i] = source.getDoubleValue(i);
        calculator.getCoordinates(v, coordinates.getItemsArray(), n);
    }
}
