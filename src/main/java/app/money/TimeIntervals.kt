/*
 * Groups daily intervals; a time is covered if any interval contains it, and an empty list covers
 * nothing.
 */
package app.money

import java.io.Serializable

data class TimeIntervals(
    val intervals: List<TimeInterval>
) : Serializable {

    fun hasNonEmptyInterval() = intervals.any { it.isNonEmpty() }

    fun containsTime(time: String): Boolean {
        return intervals.any {
            it.contains(time)
        }
    }
}
