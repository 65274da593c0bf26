/*
 * Extension functions that move java.time values between UTC, the system default zone, epoch
 * milliseconds and java.util.Date. Local dates are anchored at midnight in the system zone.
 */
package app.datetime

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date

/**
 * Reads the receiver as a UTC wall-clock time and returns the same instant as system-zone
 * wall-clock time.
 */
fun LocalDateTime.utcToLocal(): LocalDateTime {
    return this.atZone(ZoneId.of("UTC"))
        .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
}

fun LocalDate.toEpochMillis(): Long {
    return this.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

fun LocalDateTime.toUtcDate(): Date {
    return Date(this.atZone(ZoneId.of("UTC")).toInstant().toEpochMilli())
}

fun LocalTime.atToday(): LocalDateTime {
    return this.atDate(LocalDate.now())
}

fun LocalDate.toStartOfDayDate(): Date {
    return Date(this.toEpochMillis())
}
