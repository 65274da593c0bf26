/*
 * Saves a marathon event to storage, then calls the repository's regional fetch with no reachable
 * server and expects it to throw while the repository's marathonEvent still holds the saved event.
 * It then sets lastSeenMarathonId on the shared repository and builds a second repository from the
 * same API and storage but with preferences newly made by MarathonCoreFactory. That second
 * repository must read back the same id, so the mark has to live outside the first repository
 * instance's memory.
 */
package com.mimenex.trading.modules.marathon

import app.di3.MainComponentProvider
import app.di5.MarathonCoreFactory
import app.di5.MarathonDataFactory
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.marathon.MarathonEvent
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The marathon engine shows the stored event at once and keeps it when the server cannot be reached; the
 * last seen marathon (the badge's "seen" mark) is kept for the next start.
 */
@RunWith(AppHostRunner::class)
class MarathonEngineTest {

    /**
     * A getter, so the graph is looked up through MainComponentProvider on every access instead of
     * being cached by the test.
     */
    private val graph get() = (MainComponentProvider.requireValue() as TradingComponent).graph

    @Test
    fun theStoredEventStaysWithoutTheServerAndTheSeenMarkIsKept() = runBlocking {
        val stage = MarathonEvent.Stage("s1", "sprint1", Date(1_700_000_000_000), Date(1_700_100_000_000), null, "started", null,
            listOf(MarathonEvent.Prize(1, 10_000, "$", null)))
        val event = MarathonEvent("m-9", "Autumn run", Date(1_700_000_000_000), Date(1_700_900_000_000), null, true,
            listOf(MarathonEvent.Mechanic("sprints", listOf(stage))))
        graph.marathonStorage.saveEvent(event)

        val refresh = runCatching { graph.marathonRepository.fetchEventForRegion("actual", "TR") }
        assertNotNull("the refresh must fail without a server", refresh.exceptionOrNull())
        // The !! fails the test if the failed fetch cleared the event from memory.
        val shown = graph.marathonRepository.marathonEvent!!
        assertEquals(listOf("m-9", "Autumn run", true), listOf(shown.id, shown.name, shown.isRegistrationAvailable))
        // single() also fails if the mechanics list does not hold exactly one entry.
        assertEquals(listOf("s1"), shown.mechanics.single().stages.map { it.id })

        graph.marathonRepository.lastSeenMarathonId = "m-9"
        val nextStart = MarathonDataFactory.provideMarathonRepository(graph.marathonApiImpl, graph.marathonStorage,
            MarathonCoreFactory.newMarathonPreferences())
        assertEquals("m-9", nextStart.lastSeenMarathonId)
    }
}
