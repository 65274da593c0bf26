/*
 * Keeps the marathon event, lootbox list and stage progress in memory as flows, fed by the loader
 * and saved to storage after each fetch. Each update method first fills the in-memory value from
 * storage if it is missing, then replaces it with the loader's result and saves that. The
 * last-seen marathon id starts from the prefs and writes back to them on every set. Lootbox
 * opening and leaderboard calls pass straight to the loader and are not cached or stored.
 */
package com.mimenex.trading.modules.marathon

import app.startup.RequestLogFetcher
import delegates.stateFlowDelegate
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.CaldeRia
import com.mimenex.trading.data.types.marathon.MarathonStageProgress
import solbeVia.replayedSharedFlow
import delegates.withDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class MarathonRepository(
    private val marathonLoader: MarathonLoader,
    private val marathonStorage: MarathonStorage,
    private val marathonPrefs: LastSeenMarathonPrefs
) : RequestLogFetcher {

    private val eventState = MutableStateFlow<MarathonEvent?>(null)
    val eventFlow: Flow<MarathonEvent?> = eventState

    var marathonEvent: MarathonEvent? by stateFlowDelegate(eventState)

    private val lootboxesState = replayedSharedFlow<List<CaldeRia>>()
    val lootboxesFlow: Flow<List<CaldeRia>> = lootboxesState

    /**
     * The setter is private, so only the refresh and load methods below can replace the list.
     */
    var marathonLootboxes: List<CaldeRia> by lootboxesState.withDefault(emptyList())
        private set

    private val stageProgressState = replayedSharedFlow<MarathonStageProgress?>()
    /**
     * Null values held in the replayed flow are dropped here, so collectors only ever see real
     * progress.
     */
    val stageProgressFlow: Flow<MarathonStageProgress?> =
        stageProgressState.filterNotNull()

    private var currentStageProgress: MarathonStageProgress? by stageProgressState.withDefault(null)

    private val lastSeenIdState = MutableStateFlow(marathonPrefs.lastSeenMarathonId)

    val lastSeenIdFlow: Flow<String?> = lastSeenIdState

    /**
     * Assigning also writes the prefs, so a later repository instance reads the same id at
     * construction.
     */
    var lastSeenMarathonId: String? by
        stateFlowDelegate(lastSeenIdState) { marathonPrefs.lastSeenMarathonId = it }

    override suspend fun fetchLogs(): RequestLogFetcher.FetchResult =
        marathonLoader.fetchLogs()

    // Falls back to the stored event only when none is held in memory.
    private suspend fun refreshMarathonEvent() {
        if (marathonEvent == null) {
            marathonEvent = marathonStorage.getEvent()
        }
    }

    // Falls back to the stored stage progress only when none is held in memory.
    private suspend fun refreshStageProgress() {
        if (currentStageProgress == null) {
            currentStageProgress = marathonStorage.getStageProgress()
        }
    }

    // Falls back to the stored lootboxes only when the in-memory list is empty.
    private suspend fun refreshLootboxes() {
        // An empty list counts as missing, so an event with no lootboxes reads storage again on
        // every call.
        if (marathonLootboxes.isEmpty()) {
            marathonLootboxes = marathonStorage.getLootboxes().orEmpty()
        }
    }

    suspend fun selectEvent(eventId: String) {
        marathonEvent = marathonLoader.fetchEvent(eventId)
        marathonStorage.saveEvent(marathonEvent)
    }

    suspend fun updateStageProgress(eventId: String, stageId: String) {
        refreshStageProgress()
        // The loader result replaces whatever the refresh just read from storage.
        currentStageProgress = marathonLoader.fetchStageProgress(eventId, stageId)
        marathonStorage.saveStageProgress(currentStageProgress)
    }

    suspend fun fetchEventForRegion(
        status: String,
        regCountryIso: String
    ) {
        refreshMarathonEvent()
        // An empty result list gives null, which is then assigned and passed to storage as well.
        marathonEvent = marathonLoader.fetchEvents(status, regCountryIso).firstOrNull()
        marathonStorage.saveEvent(marathonEvent)
    }

    suspend fun loadLootboxes(eventId: String): List<CaldeRia> {
        refreshLootboxes()
        marathonLootboxes = marathonLoader.fetchLootboxes(eventId)
        marathonStorage.saveLootboxes(marathonLootboxes)
        return marathonLootboxes
    }

    /**
     * The result is returned unchanged and neither the lootbox list nor storage is updated.
     */
    suspend fun openLootbox(
        eventId: String,
        stageId: String,
        boxId: String
    ) = marathonLoader.openLootbox(eventId, stageId, boxId)

    suspend fun getLeaderboard(
        eventId: String,
        stageId: String,
        top: Int,
        around: Int
    ) = marathonLoader.fetchLeaderboard(eventId, stageId, top, around)
}
