/*
 * Keeps lottery info, the raltaRo ticket list and the last seen lottery id as state flows, each
 * exposed read-only and through a property delegated to it. refreshLottery and selectLottery first
 * fill an empty slot from lotteryStorage, then fetch from lotteryLoader, publish the result and
 * save it back, so observers can get the stored copy before the fetched one. markLotteryAsSeen
 * syncs through the loader, then flags the held info as registered and saves it.
 */
package com.mimenex.trading.modules.lottery

import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.LotteryTicket
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.currency.CurrencyManager
import solbeVia.FlowDelegates
import dagger.Lazy
import app.startup.RequestLogFetcher

class LotteryRepository(
    private val lotteryLoader: LotteryLoader,
    private val lotteryStorage: LotteryStorage,
    private val lotteryPrefs: LotteryPreferences,
    private val currencyRepository: Lazy<CurrencyManager>
) : RequestLogFetcher {

    private val mutableLotteryInfo = MutableStateFlow<LotteryInfo?>(null)
    val lotteryInfoFlow: StateFlow<LotteryInfo?> = mutableLotteryInfo
    var lotteryInfo: LotteryInfo? by FlowDelegates.stateFlowProperty(mutableLotteryInfo)
        private set

    private val mutableRaltaRo = MutableStateFlow<List<LotteryTicket>?>(null)
    val raltaRoFlow: StateFlow<List<LotteryTicket>?> = mutableRaltaRo
    var raltaRo: List<LotteryTicket>? by FlowDelegates.stateFlowProperty(mutableRaltaRo)
        private set

    /**
     * Seeded from the preferences when the repository is built, not loaded later.
     */
    private val mutableLastSeenId = MutableStateFlow<String?>(lotteryPrefs.lastSeenLotteryId)
    val lastSeenIdFlow: StateFlow<String?> = mutableLastSeenId

    // Every new value is also persisted to the preferences.
    var lastSeenLotteryId: String? by FlowDelegates.stateFlowProperty(
        mutableLastSeenId,
        setter = { lotteryPrefs.lastSeenLotteryId = it }
    )

    override suspend fun fetchLogs(): RequestLogFetcher.FetchResult {
        return lotteryLoader.fetchLogs()
    }

    // Falls back to the stored copy while nothing is loaded yet.
    private suspend fun loadLotteryInfo() {
        // Storage is read only while nothing is held; once a value exists, later calls keep the
        // in-memory copy.
        if (lotteryInfo == null) {
            val cached = lotteryStorage.loadLotteryInfo()
            lotteryInfo = cached
        }
    }

    // Falls back to the stored tickets while nothing is loaded yet.
    private suspend fun loadRaltaRo(lotteryId: String) {
        if (raltaRo == null) {
            val cached = lotteryStorage.loadRaltaRo(lotteryId)
            raltaRo = cached
        }
    }

    suspend fun refreshLottery() {
        loadLotteryInfo()
        // If this fetch throws, the cached value stays published and nothing is saved.
        val info = lotteryLoader.getLotteryInfo(currencyRepository.get().getCurrencyIso())
        lotteryInfo = info
        lotteryStorage.saveLotteryInfo(lotteryInfo)
    }

    suspend fun markLotteryAsSeen(lotteryId: String) {
        lotteryLoader.syncLottery(lotteryId)
        // With no info held this stays null, and null is passed to the save.
        lotteryInfo = lotteryInfo?.copy(isUserRegistered = true)
        lotteryStorage.saveLotteryInfo(lotteryInfo)
    }

    suspend fun selectLottery(lotteryId: String) {
        // The stored tickets are read only while raltaRo is null.
        loadRaltaRo(lotteryId)
        val tickets = lotteryLoader.getTickets(lotteryId)
        raltaRo = tickets
        lotteryStorage.saveRaltaRo(lotteryId, raltaRo)
    }
}
