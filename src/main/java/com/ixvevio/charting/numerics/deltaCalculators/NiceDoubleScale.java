package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.KeepMe;
import com.ixvevio.data.model.DoubleRange;

class NiceDoubleScale {

    private static final double[] niceMultipliers = new double[]{1, 2, 3, 5, 7, 11, 13, 17};

    protected final double minValue;

    protected final double maxValue;

    protected final DoubleRange niceRange;

    protected final AxisDelta delta;

    protected final int minorsPerMajor;

    protected final int majorTickCount;

    /**
     * Must run before getDelta, which holds zeros until then. The range is widened outward to
     * multiples of the major step.
     */
    public void calculateNiceRange() {
        double niceMin, niceMax;

        final double d = NiceDoubleScale.computeNiceStep(this.maxValue, minValue, this.majorTickCount);

        niceMin = Math.floor(minValue / d) * d;
        niceMax = Math.ceil(this.maxValue / d) * d;

        this.delta.setMinorMajorDelta(d / this.minorsPerMajor, d);
        this.niceRange.setMinMaxDouble(niceMin, niceMax);
    }

    protected static double computeNiceStep(final double max,
                                            final double min,
                                            final int maxTicksInRange) {
        final double range = max - min;
        // log exponent of range
        final double e = range > 0.0 ? Math.floor(Math.log10(range)) : 0.0;
        // unit of magnitude of the range
        final double r = Math.pow(10.0, e);
        // compute nice step on normalized range
        final double nr = roundToNice(range, r, false);
        // Example: min 0, max 100 and majorTickCount 11 (stored as 10). The range 100 normalizes
        // to 1, the unrounded step is 100 / 10 * 1 = 10, and that normalizes to 1 again. The step
        // is 10 and the nice range stays 0 to 100.
        final double unroundedStepNormalized = r / maxTicksInRange * findNiceMultiple(e, nr);
        // log exponent for normalized step
        final double et = unroundedStepNormalized > 0.0 ? Math.floor(Math.log10(unroundedStepNormalized)) : 0.0;
        // nice step on normalize step
        final double rt = Math.pow(10.0, et);
        final double ns = roundToNice(unroundedStepNormalized, rt, true);
        // denormalize the nice step
        return rt * findNiceMultiple(et, ns);
    }

    private static double roundToNice(final double input,
                                      final double presision,
                                      final boolean round) {
        double result = input / presision;
        result = DoubleUtil.roundOff(result, 1, true);
        return round ? Math.round(result) : result;
    }

    /**
     * Finds the nice multiple nearest to the given fraction at the given order of magnitude.
     *
     * @param orderofMagnitude The order of magnitude.
     * @param niceFraction     The initial "nice factor".
     * @return the nice multiple, or NaN if the fraction exceeds all multipliers
     */
    private static double findNiceMultiple(final double orderofMagnitude,
                                           final double niceFraction) {
        final int stepCount = niceMultipliers.length;
        for (int i = 0; i < stepCount; i++) {
            final double step = niceMultipliers[i];
            // Takes the first multiplier at or above the fraction and moves it down toward the
            // fraction in whole steps of 1 / 2^orderofMagnitude.
            if (niceFraction <= step) {
                // spacing between candidate multiples at this order of magnitude
                final double subStep = 1 / Math.pow(2, orderofMagnitude);
                // look at the distance from the previous multiple
                final double lastDist = (long) ((step - niceFraction) / subStep);
                // return the nearest
                return step - subStep * lastDist;
            }
        }
        return Double.NaN;
    }

    NiceDoubleScale(final double min,
                    final double max,
                    final int minorsPerMajor,
                    final int majorTickCount) {
        final Double zero = 0D;
        Guard.isTrue(minorsPerMajor >= 1, "MinorsPerMajor must be greater than or equal to 2");
        this.minValue = min;
        this.maxValue = max;
        this.niceRange = new DoubleRange();
        this.delta = new AxisDelta<>(zero, zero);
        this.minorsPerMajor = minorsPerMajor;
        // Stored as the number of intervals between major ticks, never below 1.
        this.majorTickCount = Math.max(majorTickCount - 1, 1);
    }

    public final AxisDelta getDelta() {
        return this.delta;
    }

    @KeepMe
    public final DoubleRange getNiceRange() {
        return this.niceRange;
    }

}
