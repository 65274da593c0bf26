/*
 * Supplies today's date, year spans and epoch-millisecond date spans, all relative to today in the
 * system zone. Each bound that is not given falls back to 100 years either side of today.
 */
package app.datetime

import java.time.LocalDate

object DateRanges {
    private fun earliestDate(): LocalDate {
        return today().minusYears(100)
    }

    private fun latestDate(): LocalDate {
        return today().plusYears(100)
    }

    fun today(): LocalDate {
        return LocalDate.now()
    }

    fun yearRange(yearsBack: Long, yearsForward: Long): IntRange {
        return LocalDate.now().minusYears(yearsBack).year..LocalDate.now().plusYears(yearsForward).year
    }

    fun yesterday(): LocalDate {
        return today().minusDays(1)
    }

    /**
     * The upper bound is the start of the day after the last day, so that whole day falls inside.
     * For example, daysBack 7 and daysForward 0 run from midnight seven days ago to midnight
     * tomorrow.
     */
    fun dateRange(daysBack: Long? = null, daysForward: Long? = null): LongRange {
        val earliestDate = daysBack?.let { today().minusDays(it) } ?: earliestDate()
        val latestDate = daysForward?.let { today().plusDays(it + 1) } ?: latestDate()

        return earliestDate.toEpochMillis()..latestDate.toEpochMillis()
    }
}
