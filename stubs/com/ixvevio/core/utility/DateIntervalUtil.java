// Stand-in for the ixvevio charting SDK (not served): time spans in milliseconds.
package com.ixvevio.core.utility;

public final class DateIntervalUtil {
    private DateIntervalUtil() {
    }

    public static long fromSeconds(double seconds) {
        return (long) (seconds * 1000L);
    }

    public static long fromMinutes(double minutes) {
        return (long) (minutes * 60_000L);
    }

    public static long fromHours(double hours) {
        return (long) (hours * 3_600_000L);
    }

    public static long fromDays(double days) {
        return (long) (days * 86_400_000L);
    }

    /** A month is taken as 30 days. */
    public static long fromMonths(double months) {
        return fromDays(months * 30);
    }

    /** A year is taken as 365 days. */
    public static long fromYears(double years) {
        return fromDays(years * 365);
    }
}
