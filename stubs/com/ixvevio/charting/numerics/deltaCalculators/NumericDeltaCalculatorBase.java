// Stand-in for the ixvevio charting SDK (not served): the base of the numeric delta calculators; ranges are taken as doubles.
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.ComparableUtil;

public abstract class NumericDeltaCalculatorBase implements IDeltaCalculator {
    protected abstract IAxisDelta<Double> calculateDeltaInternal(double min, double max, int minorsPerMajor, int majorTickCount);

    @Override
    public IAxisDelta<Double> getDeltaFromRange(Comparable<?> minimum, Comparable<?> maximum, int minorsPerMajor, int majorTickCount) {
        return calculateDeltaInternal(ComparableUtil.toDouble(minimum), ComparableUtil.toDouble(maximum), minorsPerMajor, majorTickCount);
    }
}
