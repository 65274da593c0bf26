/*
 * Answers market-hours questions from server time in UTC, against a schedule map keyed by
 * lowercase English short weekday names such as "mon". isOpenNow checks the current weekday's
 * intervals at an "HH:mm" time. When the market is closed, nextOpenDateTime walks forward through
 * the days to the next interval start.
 */
package app.money

import app.core2.ServerTimeProvider
import app.trading.assets.Asset
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

class MarketSchedule(private val serverTimeProvider: ServerTimeProvider) {
    fun currentDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(serverTimeProvider.serverTimeMs), ZoneId.of("UTC"))

    fun currentWeekday(): String = weekdayFormat.format(serverTimeProvider.serverTimeMs).lowercase(Locale.ENGLISH)

    fun currentLocalTime(): LocalTime = currentDateTime().toLocalTime()

    fun nextOpenDateTime(schedule: Map<String, TimeIntervals>): LocalDateTime? {
        if (isOpenNow(schedule)) return null
        // The loop only checks that some day has a non-empty interval; the first such entry starts
        // the search and returns, so with none the result is null.
        schedule.forEach { (_, timeIntervals) ->
            if (!timeIntervals.hasNonEmptyInterval()) return@forEach
            val weekdays = expandedWeekdays(currentWeekday())
            val currentTime = currentLocalTime()
            // Today only counts intervals starting later; following days take their first non-empty interval
            val (daysShift, openTime) = weekdays.withIndex().firstNotNullOfOrNull { (index, weekday) ->
                when (index) {
                    0 -> schedule.getValue(weekday).findNextStartAfter(currentTime)
                    else -> schedule.getValue(weekday).findFirstStartTime()
                }?.let { index to it }
            } ?: throw IllegalArgumentException("Schedule open time not found")
            return openTime.atDate(currentDateTime().toLocalDate()).plusDays(daysShift.toLong())
        }
        return null
    }

    fun isOpenNow(schedule: Map<String, TimeIntervals>): Boolean {
        val weekday = currentWeekday()
        val currentTime = formatCurrentTime()
        return schedule[weekday]?.containsTime(currentTime) == true
    }

    private fun formatCurrentTime(): String = timeFormat.format(serverTimeProvider.serverTimeMs)

    private fun TimeIntervals.findFirstStartTime(): LocalTime? = intervals.firstOrNull { it.isNonEmpty() }?.startLocalTime

    private fun TimeIntervals.findNextStartAfter(currentTime: LocalTime): LocalTime? {
        return intervals
            .asSequence()
            .map(TimeInterval::startLocalTime)
            .firstOrNull { currentTime.isBefore(it) }
    }

    fun isOtcClosed(asset: Asset): Boolean = "(OTC)" in asset.name && !isOpenNow(asset.schedule)

    companion object {
        // The symbols array has an empty first slot, filtered out here, leaving sun through sat.
        private val shortWeekdays = DateFormatSymbols
            .getInstance(Locale.ENGLISH)
            .shortWeekdays
            .filter { it.isNotEmpty() }
            .map { it.lowercase(Locale.ENGLISH) }

        // Weekdays from the given one onward, followed by a full week
        private fun expandedWeekdays(startWeekdayName: String): List<String> {
            return shortWeekdays.subList(shortWeekdays.indexOf(startWeekdayName), shortWeekdays.size) + shortWeekdays
        }

        // Both formats are fixed to UTC so the weekday and time agree with currentDateTime.
        private val weekdayFormat: SimpleDateFormat = SimpleDateFormat("EEE", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
