// Stand-in for the ixvevio charting SDK (not served): helpers over the chart's Comparable values
// (numbers and dates).
package com.ixvevio.core.utility;

import java.util.Date;

public final class ComparableUtil {
    private ComparableUtil() {
    }

    public static <T extends Comparable<T>> T min(T a, T b) {
        return a.compareTo(b) <= 0 ? a : b;
    }

    public static <T extends Comparable<T>> T max(T a, T b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    /** Not null, and for numbers neither NaN nor infinite. */
    public static boolean isDefined(Comparable value) {
        if (value == null) return false;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return !Double.isNaN(d) && !Double.isInfinite(d);
        }
        return true;
    }

    public static double toDouble(Comparable value) {
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Number) return ((Number) value).doubleValue();
        throw new IllegalArgumentException("Not a numeric value: " + value);
    }

    public static Date toDate(double value) {
        return new Date((long) value);
    }
}
