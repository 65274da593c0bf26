/*
 * Builds a DateVisibleRange by casting a DateRange's bounds to Date, failing at runtime if either
 * bound is not a Date.
 */
package app.daterange

import com.ixvevio.data.model.DateRange
import java.util.Date

fun DateRange.toDateVisibleRange() = DateVisibleRange(min as Date, max as Date)
