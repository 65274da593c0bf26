/*
 * ServerTimeProvider keeps the offset between a reported server time and the device clock, and
 * adds it to later device readings. Listeners hear only offset changes.
 */
package app.core2

import org.junit.Assert.assertEquals
import org.junit.Test

class ServerTimeTest {

    private var deviceTime = 9_200L
    private val clock = object : SystemTimeProvider() {
        override fun currentTimeMillis() = deviceTime
    }

    @Test
    fun serverTimeFollowsTheDeviceClockShiftedByTheLastReportedOffset() {
        val serverTime = ServerTimeProvider(clock)
        var changes = 0
        serverTime.addListener { changes++ }

        assertEquals(9_200L, serverTime.serverTimeMs)
        serverTime.setServerTimeMs(10_000)
        deviceTime = 9_500
        // Offset 10,000 - 9,200 = 800, so device 9,500 reads as 10,300.
        assertEquals(10_300L, serverTime.getServerTimeMs())

        // The same offset again tells nobody.
        serverTime.setServerTimeMs(10_300)
        // 10,300 at device time 9,500 is again offset 800, so the count stays at the first change.
        assertEquals(1, changes)
    }
}
