/*
 * Turns a pair of wait bounds, in seconds, into a WaitTime value. resolveState orders the bounds,
 * rounds them into minutes, hours and days, and lets the larger bound pick the unit. A helper for
 * that unit then chooses among the open-ended, exact and range forms.
 */
package zendesk.ui.android.conversation.waittimebanner

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

internal object WaitTimeFormatter {
    @Suppress("MagicNumber")
    fun resolveState(lower: Long, upper: Long): WaitTime {
        // The bounds may arrive in either order; after this swap highest is never below lowest.
        val (highest, lowest) = if (lower > upper) lower to upper else upper to lower

        // The upper bound rounds up and the lower bound rounds down at each step, and hours and
        // days are built from the rounded value below them. For example, 7300 and 3700 seconds
        // give 122 and 61 minutes, then 3 and 1 hours.
        val upperMinutes = ceil(highest / 60.0).toInt()
        val lowerMinutes = floor(lowest / 60.0).toInt()

        val upperHours = ceil(upperMinutes / 60.0).toInt()
        val lowerHours = floor(lowerMinutes / 60.0).toInt()

        val upperDays = ceil(upperHours / 24.0).toInt()
        val lowerDays = floor(lowerHours / 24.0).toInt()

        // The thresholds are strict, so exactly 3600 seconds still counts as minutes (60) rather
        // than hours.
        return when {
            highest > 1.days.inWholeSeconds -> {
                // With 90000 and 0 seconds, upperDays is ceil(25 / 24) = 2 and lowerDays is 0,
                // which gives Days(2).
                daysState(upperDays, lowerDays)
            }
            highest > 1.hours.inWholeSeconds -> {
                hoursState(upperHours, lowerHours)
            }
            highest > 1.minutes.inWholeSeconds -> {
                minutesState(upperMinutes, lowerMinutes)
            }
            else -> {
                singleMinuteState(upperMinutes, lowerMinutes)
            }
        }
    }

    private fun daysState(upperDays: Int, lowerDays: Int): WaitTime {
        return when {
            // A lower bound that rounds down to zero gives the single-value form built from the
            // upper bound only. The same rule holds for hours and minutes.
            lowerDays < 1 -> {
                WaitTime.Days(upperDays)
            }
            upperDays == lowerDays -> {
                WaitTime.ExactDays(upperDays)
            }
            else -> {
                WaitTime.RangeDays(lowerDays, upperDays)
            }
        }
    }

    private fun hoursState(upperHours: Int, lowerHours: Int): WaitTime {
        return when {
            lowerHours < 1 -> {
                WaitTime.Hours(upperHours)
            }
            upperHours == lowerHours -> {
                WaitTime.ExactHours(upperHours)
            }
            else -> {
                WaitTime.RangeHours(lowerHours, upperHours)
            }
        }
    }

    private fun minutesState(upperMinutes: Int, lowerMinutes: Int): WaitTime {
        return when {
            lowerMinutes < 1 -> {
                WaitTime.Minutes(upperMinutes)
            }
            upperMinutes == lowerMinutes -> {
                WaitTime.ExactMinutes(upperMinutes)
            }
            else -> {
                WaitTime.RangeMinutes(lowerMinutes, upperMinutes)
            }
        }
    }

    /**
     * Resolves state for wait times of at most one minute.
     */
    private fun singleMinuteState(upperMinutes: Int, lowerMinutes: Int): WaitTime {
        // Both values are 1 only when each bound is exactly 60 seconds. Any smaller bound gives
        // Minute().
        return if (upperMinutes == 1 && lowerMinutes == 1) {
            WaitTime.SingleMinute()
        } else {
            WaitTime.Minute()
        }
    }
}
