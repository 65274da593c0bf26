/*
 * Computes an integer tick spacing and a snapped range for a long span, all in the constructor;
 * the getters only read the results. The span is rounded up to 1, 2, 5 or 10 times a power of ten,
 * then divided by one less than the major tick count. That per-tick value is rounded to the
 * nearest of the same steps.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.KeepMe;
import com.ixvevio.data.model.LongRange;

class NiceLongScale {

    private final long minValue;

    private final long maxValue;

    private final int minorsPerMajor;

    private final int majorTickCount;

    private LongRange niceRange;

    private long delta;

    private void calculateNiceRange() {
        final long range = this.maxValue - this.minValue;
        // At least one interval, so tick counts of 0, 1 and 2 all divide by 1.
        final int maxMajTicks = Math.max(this.majorTickCount - 1, 1);
        final long roundedMaximum = roundToNiceStep(range, false);
        final long delta = roundedMaximum / maxMajTicks;
        // For example, range 730 with 8 ticks: 7.3 rounds up to 10, giving 1000. Then 1000 / 7 =
        // 142, and 1.4 is below 1.5, so the spacing is 100. A zero per-tick value uses a spacing
        // of 1, which keeps the divisions below valid.
        final long spacing = delta > 0 ? roundToNiceStep(delta, true) : 1;

        this.delta = spacing;

        // Integer division truncates toward zero, so the start snaps toward zero to a multiple of
        // spacing, while the end rounds up to a multiple of spacing.
        final long start = this.minValue / spacing * spacing;
        // With min 5, max 735 and spacing 100, start is 0 and end is -floorDiv(-735, 100) * 100 =
        // 800.
        final long end = -Math.floorDiv(-this.maxValue, spacing) * spacing;
        this.niceRange = new LongRange(start, end);
    }

    public NiceLongScale(final long min,
                         final long max,
                         final int minorsPerMajor) {
        // Uses a default of 10 major ticks.
        this(min, max, minorsPerMajor, 10);
    }

    public NiceLongScale(final long min,
                         final long max,
                         final int minorsPerMajor,
                         final int majorTickCount) {
        Guard.isTrue(minorsPerMajor >= 1, "MinorsPerMajor must be greater than or equal to 2");
        this.minValue = min;
        this.maxValue = max;
        this.minorsPerMajor = minorsPerMajor;
        this.majorTickCount = majorTickCount;

        calculateNiceRange();
    }

    /**
     * Normalizes fillRange into [1, 10) by its power of ten; non-positive input uses exponent 0.
     * With round set, the fraction goes to the nearest step using thresholds 1.5, 3 and 7.
     * Otherwise it goes to the first step at or above it.
     */
    private long roundToNiceStep(final double fillRange,
                                 final boolean round) {

        final double fillRangeE = fillRange > 0 ? Math.floor(Math.log10(fillRange)) : 0;
        final double unroundedFractionRangeNorm = fillRange / Math.pow(10, fillRangeE);
        final double roundedFractionRangeNorm = DoubleUtil.roundOff(unroundedFractionRangeNorm, 1, true);
        final long niceNum;

        if (round) {
            if (roundedFractionRangeNorm < 1.5) {
                niceNum = 1;
            } else if (roundedFractionRangeNorm < 3) {
                niceNum = 2;
            } else if (roundedFractionRangeNorm < 7) {
                niceNum = 5;
            } else {
                niceNum = 10;
            }
        } else {
            if (roundedFractionRangeNorm <= 1) {
                niceNum = 1;
            } else if (roundedFractionRangeNorm <= 2) {
                niceNum = 2;
            } else if (roundedFractionRangeNorm <= 5) {
                niceNum = 5;
            } else {
                niceNum = 10;
            }
        }

        return (long) (niceNum * Math.pow(10, fillRangeE));
    }

    public final AxisDelta getDelta() {
        // Integer division: spacing 100 with 3 minors gives 33, and a spacing smaller than
        // minorsPerMajor gives 0.
        final long minorDelta = this.delta / this.minorsPerMajor;
        return new AxisDelta<>(minorDelta, this.delta);
    }

    @KeepMe
    public final LongRange getNiceRange() {
        return this.niceRange;
    }

}
