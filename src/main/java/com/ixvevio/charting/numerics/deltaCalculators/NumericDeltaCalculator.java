/*
 * Computes linear-axis tick spacing by building a NiceDoubleScale over the range.
 * calculateNiceRange must run before getDelta, because the delta starts at zero.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public class NumericDeltaCalculator extends NumericDeltaCalculatorBase {

    @Override
    protected IAxisDelta<Double> calculateDeltaInternal(final double min, final double max, final int minorsPerMajor,
                                                        final int majorTickCount) {
        final NiceDoubleScale niceScale = new NiceDoubleScale(min, max, minorsPerMajor, majorTickCount);
        niceScale.calculateNiceRange();
        return niceScale.getDelta();
    }

}
