// Stand-in for the ixvevio charting SDK (not served): number helpers.
package com.ixvevio.core.utility;

public final class NumberUtil {
    private NumberUtil() {
    }

    public static float constrain(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
