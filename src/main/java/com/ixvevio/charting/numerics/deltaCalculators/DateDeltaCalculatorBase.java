/*
 * Chooses minor and major tick spacing for a date axis, working in long tick counts that
 * subclasses extract through getTicks. The major spacing is the first ladder interval whose
 * product with the major tick count exceeds the range. The minor spacing is the ladder entry two
 * positions below it. Ranges beyond every ladder entry fall back to a nice scale counted in whole
 * years. Empty or inverted ranges give zero deltas.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;

public abstract class DateDeltaCalculatorBase implements IDeltaCalculator {

    /**
     * The scan in findIntervalAbove takes the first qualifying entry, so this order decides which
     * interval wins. deltaFromIntervals also steps through it by position.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final long[] intervals = new long[]{
            DateIntervalUtil.fromSeconds(1), DateIntervalUtil.fromSeconds(2), DateIntervalUtil.fromSeconds(5),
            DateIntervalUtil.fromSeconds(10), DateIntervalUtil.fromSeconds(30), DateIntervalUtil.fromMinutes(1),
            DateIntervalUtil.fromMinutes(2), DateIntervalUtil.fromMinutes(5), DateIntervalUtil.fromMinutes(10),
            DateIntervalUtil.fromMinutes(30), DateIntervalUtil.fromHours(1), DateIntervalUtil.fromHours(2),
            DateIntervalUtil.fromHours(4), DateIntervalUtil.fromDays(1), DateIntervalUtil.fromDays(2),
            DateIntervalUtil.fromDays(7), DateIntervalUtil.fromDays(14), DateIntervalUtil.fromMonths(1),
            DateIntervalUtil.fromMonths(3), DateIntervalUtil.fromMonths(6), DateIntervalUtil.fromYears(1),
            DateIntervalUtil.fromYears(2), DateIntervalUtil.fromYears(5), DateIntervalUtil.fromYears(10)};

    /**
     * Returns 0 when no entry multiplied by majorDeltaCount exceeds the range. For example, with
     * count 8, an entry of 10 units against a 90-unit range gives 80, so the scan moves on.
     */
    private static long findIntervalAbove(final int majorDeltaCount,
                                          final long rangeDuration) {
        for (final long interval : intervals) {
            final long majorDelta = interval * majorDeltaCount;

            if (majorDelta > rangeDuration)
                return interval;
        }

        return 0;
    }

    protected abstract long getTicks(final Comparable<?> data);

    private AxisDelta createNiceDelta(final long minTicks,
                                      final long maxTicks,
                                      final int minorsPerMajor,
                                      final int majorTickCount,
                                      final boolean yearly) {
        // In the yearly case the scale runs over year counts, and both deltas are converted back
        // to ticks. The casts match NiceLongScale.getDelta, which boxes its long values.
        final AxisDelta delta = new NiceLongScale(minTicks, maxTicks, minorsPerMajor, majorTickCount).getDelta();

        if (yearly) {
            final long minorDelta = DateIntervalUtil.fromYears(((Long) delta.getMinorDelta()).longValue());
            final long majorDelta = DateIntervalUtil.fromYears(((Long) delta.getMajorDelta()).longValue());

            delta.setMinorMajorDelta(minorDelta, majorDelta);
        }

        return delta;
    }

    private AxisDelta deltaFromIntervals(final long targetMajorDelta,
                                         final long rangeDuration,
                                         final int minorsPerMajor,
                                         final int majorTickCount) {
        final SciListUtil.ISciListUtilProvider listUtil = SciListUtil.instance();
        // The position found for the major interval, moved two entries down the ladder, selects
        // the minor interval.
        final int foundIdx = listUtil.findIndex(intervals, 0, intervals.length, false, targetMajorDelta, SearchMode.Exact) - 2;

        if (foundIdx >= 0) {
            final long minorDelta = intervals[foundIdx];
            final long majorDelta = targetMajorDelta;

            return new AxisDelta<>(minorDelta, majorDelta);
        } else {
            // When the major interval is one of the first two ladder entries, nothing lies two
            // below it. A nice scale over the raw tick range is used instead.
            return createNiceDelta(0, rangeDuration, minorsPerMajor, majorTickCount, false);
        }
    }

    private IAxisDelta calculateDelta(final long minTicks,
                                      final long maxTicks,
                                      final int minorsPerMajor,
                                      final int majorTickCount) {
        final Long zero = 0L;
        // Zero-width or inverted ranges return zero deltas before any ladder search or scaling.
        if (minTicks >= maxTicks)
            return new AxisDelta<>(zero, zero);

        final long rangeDuration = maxTicks - minTicks;

        final long majorDelta = findIntervalAbove(majorTickCount, rangeDuration);
        if (majorDelta == 0) {
            // Integer division drops any partial year of the range before the year-based nice
            // scale runs.
            return createNiceDelta(0, rangeDuration / DateIntervalUtil.fromYears(1), minorsPerMajor, majorTickCount, true);
        } else {
            return deltaFromIntervals(majorDelta, rangeDuration, minorsPerMajor, majorTickCount);
        }
    }

    public IAxisDelta<Long> getDeltaFromRange(final Comparable<?> minimum,
                                              final Comparable<?> maximum,
                                              final int minorsPerMajor) {
        // Uses a default of 8 major ticks.
        return getDeltaFromRange(minimum, maximum, minorsPerMajor, 8);
    }

    @Override
    public IAxisDelta<Long> getDeltaFromRange(final Comparable<?> minimum,
                                              final Comparable<?> maximum,
                                              final int minorsPerMajor,
                                              final int majorTickCount) {
        final long minTicks = getTicks(minimum);
        final long maxTicks = getTicks(maximum);

        return calculateDelta(minTicks, maxTicks, minorsPerMajor, majorTickCount);
    }

}
