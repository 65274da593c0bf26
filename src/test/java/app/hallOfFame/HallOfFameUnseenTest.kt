package app.hallOfFame

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The hall of fame of a period is taken from a still valid stored copy (no request) and is
 * unseen until marked seen; nothing loaded means nothing unseen.
 */
@RunWith(AppHostRunner::class)
class HallOfFameUnseenTest {

    @Test
    fun aStoredHallOfFameIsUnseenUntilMarkedSeen() = runBlocking {
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        val checker = graph.hallOfFameUnseenChecker
        assertFalse(checker.hasUnseenHallOfFame)

        val week = HallOfFameObriVex(Date(1_700_000_000_000), Date(1_700_604_800_000), Date(4_000_000_000_000),
            emptyList(), emptyList(), emptyList())
        graph.hallOfFameStore.saveData(HallOfFameData(week, expiresAt = 4_000_000_000_000))
        graph.hallOfFameRepository.refreshObriVex()

        assertEquals(week.beginAtInclusive.time, graph.hallOfFameRepository.hallOfFameObriVex?.beginAtInclusive?.time)
        assertTrue(checker.hasUnseenHallOfFame)
        checker.markHallOfFameSeen(week)
        assertFalse(checker.hasUnseenHallOfFame)
    }
}
