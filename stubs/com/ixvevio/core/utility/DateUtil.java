// Stand-in for the ixvevio charting SDK (not served): date constants.
package com.ixvevio.core.utility;

import java.util.Date;

public final class DateUtil {
    /** The latest date the chart handles (year 9999). */
    public static final Date DATE_MAX_VALUE = new Date(253402300799999L);

    private DateUtil() {
    }
}
