/*
 * Converts epoch milliseconds to a calendar date in the device's default time zone.
 */
package app.datetime

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

class SystemDateConverter {

    companion object {

        private val utcOffset = ZoneOffset.ofTotalSeconds(0)

        fun toLocalDate(millis: Long): LocalDate {
            // The zone is read on every call, so 23:30 UTC gives the next day under UTC+1.
            return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
        }

    }

}
