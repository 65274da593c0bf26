/*
 * Holds hall-of-fame state as observable StateFlows: two begin-date strings read from
 * HallOfFamePreferences at construction, and the loaded HallOfFameObriVex. Setting either date
 * property changes its flow, and its setter lambda writes the new value back to the preferences.
 * refreshObriVex fills the ObriVex value from memory, then from validated storage, then from the
 * loader.
 */
package app.hallOfFame

import solbeVia.FlowDelegates
import app.expiration.ExpirationValidator
import app.obrivex.HallOfFamePreferences
import app.obrivex.ObriVexLoader
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HallOfFameRepository(
    hallOfFamePrefs: HallOfFamePreferences,
    private val obriVexLoader: ObriVexLoader,
    private val hallOfFameStorage: HallOfFameStore,
    private val expirationValidator: ExpirationValidator,
) {
    private val lastSeenBeginDateState = MutableStateFlow(
        hallOfFamePrefs.getLastSeenHallOfFameBeginDate()
    )
    val lastSeenBeginDateFlow: StateFlow<String?> = lastSeenBeginDateState
    /**
     * The cast works because lastSeenBeginDateFlow is the same object as lastSeenBeginDateState.
     */
    var lastSeenHallOfFameBeginDate: String? by FlowDelegates.stateFlowProperty(
        lastSeenBeginDateFlow as MutableStateFlow<String?>,
        setter = { hallOfFamePrefs.setLastSeenHallOfFameBeginDate(it) }
    )

    private val lastShownBeginDateState = MutableStateFlow(
        hallOfFamePrefs.getLastShownHallOfFameModalBeginDate()
    )
    val lastShownBeginDateFlow: StateFlow<String?> = lastShownBeginDateState

    var lastShownHallOfFameModalBeginDate: String? by FlowDelegates.stateFlowProperty(
        lastShownBeginDateFlow as MutableStateFlow<String?>,
        setter = { hallOfFamePrefs.setLastShownHallOfFameModalBeginDate(it) }
    )

    private val obriVexState = MutableStateFlow<HallOfFameObriVex?>(value = null)
    val obriVexFlow: StateFlow<HallOfFameObriVex?> = obriVexState
    /**
     * No setter lambda is passed, so this value is never written to preferences, and the private
     * set means only refreshObriVex changes it.
     */
    var hallOfFameObriVex: HallOfFameObriVex? by FlowDelegates.stateFlowProperty(obriVexFlow as MutableStateFlow<HallOfFameObriVex?>)
        private set

    // Keeps the in-memory value, else a still valid stored copy, else fetches and stores a fresh one.
    suspend fun refreshObriVex() {
        // A non-null value short-circuits the chain, so once it is set, storage and the loader are
        // not consulted again.
        hallOfFameObriVex = hallOfFameObriVex
            ?: loadValidStoredTraders()
            ?: fetchAndCacheObriVex()
    }

    /**
     * Yields null both when nothing is stored and when the validator rejects the stored data, so
     * either case falls through to a fetch.
     */
    private suspend fun loadValidStoredTraders(): HallOfFameObriVex? {
        return hallOfFameStorage.loadData()
            ?.takeIf { expirationValidator.isValid(it) }
            ?.obriVex
    }

    private suspend fun fetchAndCacheObriVex(): HallOfFameObriVex {
        // If this throws, nothing is saved and hallOfFameObriVex stays null, so the next
        // refresh tries again.
        val traders = obriVexLoader.loadHallOfFame()
        // Saves the traders together with nextEndAtExclusive's time.
        hallOfFameStorage.saveData(
            HallOfFameData(traders, traders.nextEndAtExclusive.time)
        )
        return traders
    }
}
