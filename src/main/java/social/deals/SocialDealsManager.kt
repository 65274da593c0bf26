/*
 * Keeps a queue of social trading deals for the selected asset and publishes deal states through a
 * shared flow. Collecting dealsFlow starts the work: it cancels earlier jobs in scope, subscribes
 * the repository to the current asset and follows asset changes, collects incoming deals, and
 * starts a refresh loop. Accepted deals are queued and emitted as mapped states. Removals by
 * expiry, time frame change or an explicit call emit a key state instead. The queue and timeFrame
 * are shared by the collector, the refresh loop and the public setters.
 */
package social.deals

import app.auth.popup.AssetSelector
import ohlc.InviteFriendRepository
import app.core2.ServerTimeProvider
import app.ohlc.CandleTimeFrame
import app.trading.assets.Asset
import com.mimenex.trading.data.websockets.phoenix.response.SocialTradingDealData
import solbeVia.bufferedSharedFlow
import solbeVia.onStartAndCompletion
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SocialDealsManager internal constructor(
    private val scope: CoroutineScope,
    private val serverTimeProvider: ServerTimeProvider,
    private val tabManager: AssetSelector,
    private val socialTradingDealStateMapper: SocialDealMapper,
    private val socialTradingDealsRepository: SocialDealsChannel
) {

    private var timeFrame = CandleTimeFrame.ONE_SECOND
    /**
     * Oldest deal first, since new deals are appended at the tail and removals only take from the
     * head.
     */
    private val pendingDeals = LinkedList<SocialTradingDealData>()
    private val dealsChannel = bufferedSharedFlow<DealState>(36)
    /**
     * Each new collection first cancels the children of scope, so jobs from an earlier start are
     * not left running alongside the new ones.
     */
    val dealsFlow: Flow<DealState> = dealsChannel.onStartAndCompletion(
        onStart = {
            scope.coroutineContext.cancelChildren()
            subscribeSelectedAsset()
            collectDeals()
            launchRefresh()
        }
    )
    /**
     * Recomputed on every read from the queue with the current timeFrame.
     */
    val dealStates: List<OpenedDealState>
        get() = pendingDeals.map { dealData ->
            socialTradingDealStateMapper.toDeal(dealData, timeFrame)
        }

    private fun subscribeSelectedAsset() {
        tabManager.currentAsset?.ric?.also { ric ->
            socialTradingDealsRepository.subscribeToAsset(ric)
        }
        tabManager.addAssetUpdatedListener(::onAssetSelected)
    }

    /**
     * Drops the previous asset's subscription, if there was one, before subscribing to the new
     * asset.
     */
    private fun onAssetSelected(prevAsset: Asset?, selectedAsset: Asset) {
        prevAsset?.ric?.also { ric ->
            socialTradingDealsRepository.unsubscribeFromAsset(ric)
        }
        socialTradingDealsRepository.subscribeToAsset(selectedAsset.ric)
    }

    /**
     * Undoes the onStart setup of dealsFlow: stops jobs, detaches the listener, unsubscribes the
     * current asset, and empties the queue with a key state for each deal.
     */
    fun subscribeAssetChanges() {
        scope.coroutineContext.cancelChildren()
        tabManager.removeAssetUpdatedListener(::onAssetSelected)
        tabManager.currentAsset?.ric?.also { ric ->
            socialTradingDealsRepository.unsubscribeFromAsset(ric)
        }
        filterPendingDeals()
    }

    private fun collectDeals() {
        // A deal is queued before mapping, so dealStates and later removals include it.
        socialTradingDealsRepository.getDealsFlow()
            .filter(::isNewDeal)
            .onEach(pendingDeals::add)
            .map { dealData ->
                socialTradingDealStateMapper.toDeal(dealData, timeFrame)
            }
            .onEach(::sendDealState)
            .launchIn(scope)
    }

    /**
     * An empty queue accepts any deal. Otherwise a deal whose creation time rounds to the same
     * block start as the last queued deal is dropped, so each block keeps only its first deal.
     */
    private fun isNewDeal(dealData: SocialTradingDealData): Boolean = pendingDeals.peekLast()?.let { lastDeal ->
        val currentRoundTime = InviteFriendRepository.roundToBlockStart(
            date = dealData.entrieCreatedAt,
            timeFrame = timeFrame
        )
        val previousRoundTime = InviteFriendRepository.roundToBlockStart(
            date = lastDeal.entrieCreatedAt,
            timeFrame = timeFrame
        )
        currentRoundTime != previousRoundTime
    } ?: true

    private suspend fun delayBeforeRefresh() {
        // This waits until the next 30 s boundary of server time. For example, at 65 000 ms it waits 25 000 ms.
        delay(REFRESH_INTERVAL_MS - serverTimeProvider.serverTimeMs % REFRESH_INTERVAL_MS)
    }

    private fun launchRefresh() {
        scope.launch {
            delayBeforeRefresh()
            while (true) {
                // Only a run of expired deals at the head is removed. An unexpired head stops the
                // pass.
                removePendingDeals { dealData ->
                    dealData.isExpired(serverTimeProvider.serverTimeMs)
                }
                delayBeforeRefresh()
            }
        }
    }

    private fun sendDealState(dealState: DealState) {
        // Does not suspend, and its result is ignored.
        dealsChannel.tryEmit(dealState)
    }

    // Takes deals off the head of the queue while the predicate holds and emits the mapped state of each one.
    private fun removePendingDeals(predicate: (SocialTradingDealData) -> Boolean) {
        var dealData: SocialTradingDealData? = pendingDeals.peekFirst()
        while (dealData?.let(predicate) == true) {
            val removedDeal = pendingDeals.removeFirst()
            // A removal emits the key from toDealKey, not the mapped deal.
            val dealKey = socialTradingDealStateMapper.toDealKey(removedDeal)
            sendDealState(dealKey)
            dealData = pendingDeals.peekFirst()
        }
    }

    fun filterPendingDeals() {
        removePendingDeals { true }
    }

    fun setTimeFrame(timeFrame: CandleTimeFrame) {
        // A new frame empties the queue, because queued deals were grouped by the old frame's
        // blocks. Setting the same frame does nothing.
        if (this.timeFrame != timeFrame) {
            this.timeFrame = timeFrame
            filterPendingDeals()
        }
    }

    companion object {
        private val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30)
    }

}
