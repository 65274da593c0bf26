/*
 * A same-day time range built from "HH:mm" strings, where "24:00" stands for the end of the day.
 * It is parsed once at construction and checked so the start is not after the end.
 */
package app.money

import java.io.Serializable
import java.time.LocalTime

data class TimeInterval(val startTime: String, val endTime: String) : Serializable {
    val startLocalTime = parseTime(startTime)
    val endLocalTime = parseTime(endTime)

    init {
        // Equal ends are allowed as an empty interval; a start later than the end throws
        // IllegalArgumentException, so ranges cannot wrap past midnight.
        require(startLocalTime.isBefore(endLocalTime) || startLocalTime == endLocalTime) {
            "End time ($endTime) must be after start time ($startTime)"
        }
    }

    private fun isAllDay() = startTime == "00:00" && endTime == "24:00"

    private fun parseTime(time: String): LocalTime =
        if (time == "24:00") LocalTime.MAX //need for make range to END OF day (minus 1 nanosecond)
        else time.split(":").map { it.toInt() }.let { LocalTime.of(it[0], it[1]) }

    fun isNotAllDay() = !isAllDay()
    fun contains(time: String): Boolean {
        val timeLocal = parseTime(time)
        // An empty interval contains nothing; otherwise both ends count, so 08:00–12:00 contains
        // "12:00".
        return if (startLocalTime == endLocalTime) {
            false
        } else {
            timeLocal <= endLocalTime && timeLocal >= startLocalTime
        }
    }

    fun isNonEmpty() = startTime != endTime
}
