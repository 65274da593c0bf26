/*
 * Checks ISO-8601 output of TimeZoneDateFormatter in a fixed zone. It writes without milliseconds
 * for format and with them for formatTimestamp, and writes a zero offset as Z.
 */
package app.datetime

import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeZoneDateFormatterTest {

    /**
     * A fixed +02:00 zone keeps the expected text independent of the machine's zone.
     */
    private val formatter = TimeZoneDateFormatter(TimeZone.getTimeZone("GMT+02:00"))

    @Test
    fun formatsInstantsAsIsoTextInTheGivenZone() {
        // 1_700_000_000_123 ms is 2023-11-14T22:13:20.123Z, so 00:13 of the next day at +02:00.
        val date = Date(1_700_000_000_123L)

        // format drops the .123 milliseconds, while formatTimestamp keeps them.
        assertEquals("2023-11-15T00:13:20+02:00", formatter.format(date))
        assertEquals("2023-11-15T00:13:20.123+02:00", formatter.formatTimestamp(date))
    }

    @Test
    fun utcOffsetIsWrittenAsZ() {
        val utc = TimeZoneDateFormatter(TimeZone.getTimeZone("UTC"))

        // With UTC, the epoch is written with a Z suffix instead of +00:00.
        assertEquals("1970-01-01T00:00:00Z", utc.format(Date(0L)))
    }
}
