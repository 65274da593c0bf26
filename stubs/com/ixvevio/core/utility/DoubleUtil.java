// Stand-in for the ixvevio charting SDK (not served): double helpers.
package com.ixvevio.core.utility;

public final class DoubleUtil {
    private static final double EPSILON = 1e-15;

    private DoubleUtil() {
    }

    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }

    public static double log(double value, double base) {
        return Math.log(value) / Math.log(base);
    }

    /** Rounds to the given number of decimals, up (ceiling) or to the nearest. */
    public static double roundOff(double value, int decimals, boolean roundUp) {
        double scale = Math.pow(10, decimals);
        return (roundUp ? Math.ceil(value * scale) : Math.round(value * scale)) / scale;
    }
}
