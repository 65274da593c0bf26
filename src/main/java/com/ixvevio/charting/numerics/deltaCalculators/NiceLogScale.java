/*
 * Adapts the nice-scale search to logarithmic ranges. It takes exponents of max and of min's
 * magnitude, picks a nice exponent step with the inherited computeNiceStep, and stores the nice
 * range in data units as powers of the base.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DoubleUtil;

class NiceLogScale extends NiceDoubleScale {

    private final double logBase;

    NiceLogScale(final double min,
                 final double max,
                 final double logBase,
                 final int minorsPerMajor,
                 final int majorTickCount) {
        super(min, max, minorsPerMajor, majorTickCount);

        this.logBase = logBase;
    }

    @Override
    public void calculateNiceRange() {
        final double max = DoubleUtil.log(this.maxValue, this.logBase);
        // Rounds the max exponent away from zero: 2.3 becomes 3, and -2.3 becomes -3.
        final double nMax = max > 0 ? Math.ceil(max) : Math.floor(max);
        final double nMin = Math.floor(DoubleUtil.log(Math.abs(this.minValue), this.logBase));
        // For a negative minimum, its exponent is added rather than subtracted. rangeNorm keeps at
        // least one unit, so geometricMin lies below geometricMax for a base above 1.
        final double range = Math.abs(Math.signum(this.minValue) == -1.0 ? nMax + nMin : nMax - nMin);
        final double rangeNorm = Math.max(Math.abs(range), 1.0);

        final double d = computeNiceStep(nMax, nMin, this.majorTickCount);
        final double step = Math.pow(this.logBase, d);
        // The major delta stays an exponent, but the minor delta is in data units. Base 10, d 1
        // and 5 minors give (10 - 1) / 5 = 1.8.
        final double minorStep = (step - 1.0) / this.minorsPerMajor;

        this.delta.setMinorMajorDelta(minorStep, d);

        final double geometricMax = Math.pow(this.logBase, nMax);
        final double geometricMin = geometricMax / Math.pow(this.logBase, rangeNorm);

        this.niceRange.setMinMaxDouble(geometricMin, geometricMax);
    }

}
