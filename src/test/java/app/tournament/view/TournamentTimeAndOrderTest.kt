/*
 * Tests TournamentTimeCalculator and TournamentPriorityComparator against a ServerTimeProvider
 * whose device clock is pinned at 0 and whose server time is set to 2_000. In every check here,
 * "now" is therefore 2_000 ms. The tournament helper varies only the id, title, priority, dates
 * and status; all other constructor arguments are fixed filler.
 */
package app.tournament.view

import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

// Tournament list order and tournament time math, on server time.
class TournamentTimeAndOrderTest {

    private val clock = object : SystemTimeProvider() {
        override fun currentTimeMillis() = 0L
    }
    /**
     * With the device clock at 0 and the server time at 2_000, the calculator's now is 2_000.
     */
    private val serverTime = ServerTimeProvider(clock).apply { setServerTimeMs(2_000) }
    private val calculator = TournamentTimeCalculator(serverTime)

    private fun tournament(id: Long, from: Long, to: Long, priority: Long? = null, status: String = "actual") = Tournament(
        id, "", "t$id", "", priority, "", "", Date(from), Date(to), 3, false, 0, null, 0,
        emptyMap(), emptyMap(), "", "", status, false, emptyMap(), 0, 0, 0, 0, emptyList(), null,
    )

    @Test
    fun timeMathFollowsServerTime() {
        val live = tournament(1, from = 1_000, to = 5_000)
        assertTrue(calculator.isLive(live))
        // (2_000 - 1_000) / (5_000 - 1_000) = 25 percent elapsed.
        assertEquals(25, calculator.getProgressPercent(live))
        // 5_000 - 2_000 = 3_000 ms left until dateTo.
        assertEquals(3_000L, calculator.getRemainingMs(live))

        val upcoming = tournament(2, from = 3_000, to = 9_000, status = "future")
        assertTrue(calculator.isUpcoming(upcoming))
        // For a tournament not yet started, the remaining time runs to the start: 3_000 - 2_000 =
        // 1_000.
        assertEquals(1_000L, calculator.getRemainingMs(upcoming))
        assertEquals(0, calculator.getProgressPercent(upcoming))

        // Live up to and including dateTo; the reported status "future" lags behind once started.
        assertFalse(calculator.isFinished(tournament(3, from = 0, to = 2_000)))
        // dateTo 1_999 is before now (2_000), so it is finished; dateTo 2_000 is not.
        assertTrue(calculator.isFinished(tournament(4, from = 0, to = 1_999)))
        // It started at 1_000, before now, so it counts as relevant despite the status.
        assertTrue(calculator.isRelevantNow(tournament(5, from = 1_000, to = 5_000, status = "future")))
    }

    @Test
    fun listIsOrderedByPriorityThenLiveEndThenStart() {
        val comparator = TournamentPriorityComparator(calculator)
        val liveEndingLate = tournament(1, from = 0, to = 9_000)
        val liveEndingSoon = tournament(2, from = 1_500, to = 4_000)
        val upcoming = tournament(3, from = 3_000, to = 4_000)
        val promoted = tournament(4, from = 8_000, to = 9_000, priority = 5)

        val sorted = listOf(upcoming, liveEndingLate, promoted, liveEndingSoon).sortedWith(comparator)

        // Priority 5 goes first even though it starts last; then the live ones, ending at 4_000
        // before 9_000; the upcoming one comes last.
        assertEquals(listOf(4L, 2L, 1L, 3L), sorted.map { it.id })
    }
}
