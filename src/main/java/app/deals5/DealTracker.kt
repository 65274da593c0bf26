/*
 * Keeps a cache of real-time range deals in step with socket pushes, and turns socket listening on
 * or off as the set of available trading tools changes. Construction starts collecting the tools
 * flow in the given scope. Each emission adds both socket listeners when the DRT tool is present
 * and removes them otherwise. Single deal replies are mapped and passed to dealUpdateListener.
 * Close-batch pushes are matched against deals stored under their ric, given a computed status and
 * win amount, and handed to batchListener as one list. A REST fetch of active trades returns
 * nothing unless the DRT tool is available.
 */
package app.deals5

import kotlinx.coroutines.CoroutineScope

import app.accounts.AccountTypeManager
import app.cookies.awaitResponse
import app.datetime.DateFormatter
import app.deals2.DealCache
import app.deals2.filterDealForCurrentAccount
import app.network.ApiServices
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.misarex.restriction.AvailableTradingTools

import com.google.gson.Gson
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.deal.BoDealData
import com.mimenex.trading.data.types.deal.DealMapper
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealStatus
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.websockets.phoenix.response.BaseReplyPayload
import com.mimenex.trading.data.websockets.phoenix.response.CloseDealBatchData

import java.util.Date

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DealTracker(
    private val scope: CoroutineScope,
    private val accountTypeManager: AccountTypeManager,
    private val apiServiceProvider: ApiServices,
    private val tradingToolsAvailabilityUseCase: AvailableTradingTools,
    private val dealMapper: DealMapper,
    private val phoenixServiceConnector: PhoenixSocketConnection,
    private val gson: Gson
): DealCache<DrtDeal>() {

    /**
     * Only replies whose status is "ok" are used. The response is parsed as BoDealData and
     * forwarded only when the mapper yields a DrtDeal, so other deal kinds are dropped without
     * notice. The !! throws if parsing gives null.
     */
    private val dealsListener = object : PhoenixEventListener<BaseReplyPayload>(Topics.BinaryOptionTopic.phxReply) {
        override fun onAction(data: BaseReplyPayload) {
            if (data.status == "ok") {
                val dealData = gson.fromJson(data.response, BoDealData::class.java)

                (dealMapper.map(dealData!!) as? DrtDeal)?.let { dealUpdateListener?.invoke(it) }
            }
        }
    }

    private val closeBatchListener = object : PhoenixEventListener<CloseDealBatchData>(Topics.BinaryOptionTopic.closeDealBatchPayload) {
        override fun onAction(data: CloseDealBatchData) {
            handleCloseDealBatch(data)
        }
    }

    /**
     * Runs during construction, so listening can begin as soon as the first tools set is emitted.
     * The constructor properties are already assigned at this point.
     */
    init {
        observeTradingTools()
    }

    /**
     * Stores the status on the deal itself, because applyWinAmount reads it from there afterwards.
     */
    private fun updateDealStatus(deal: DrtDeal) {
        deal.dealStatusRealTimeCalculated = calculateDealStatus(deal)
    }

    private fun observeTradingTools() {
        tradingToolsAvailabilityUseCase.tradingTools.onEach {
            manageEventDealsSubscription(it)
        }.launchIn(scope)
    }

    // Stops listening for deal events.
    private fun unregisterDealListeners() {
        phoenixServiceConnector.removeListener(closeBatchListener)
        phoenixServiceConnector.removeListener(dealsListener)
    }

    private fun hasDrtTool(availableTradingTools: Set<Config.MisaRex>) = availableTradingTools.contains(Config.MisaRex.DRT)

    private fun handleCloseDealBatch(data: CloseDealBatchData) {
        val deals = mutableListOf<DrtDeal>()
        // The push's finish time is normalised before it is compared with each deal's finishedAt
        // in matchesClosedDeal.
        val finishedAt = DateFormatter.truncateMillis(data.finishedAt)
        (dealsByRic[data.ric] as HashMap<String, DrtDeal>?)?.values?.asSequence()
            ?.filter {
                // A push with a uuid matches that deal, one without matches on finish time; a ric
                // with no stored deals yields nothing.
                matchesClosedDeal(finishedAt, data, it)
            }
            ?.forEach { deal ->
                updateDealStatus(deal)
                // Has to follow updateDealStatus, because the win amount depends on the status
                // just stored. Every matched deal is updated, even one that is later left out by
                // the account-type check.
                applyWinAmount(deal, data)
                if (accountTypeManager.isAccountTypeAllowed(deal.dealType)) {
                    deals.add(deal)
                }
            }
        // Skips notifying when nothing matched, so listeners never receive an empty batch.
        if (deals.isNotEmpty()) {
            batchListener?.invoke(deals)
        }
    }

    /**
     * For example, WON with no win in the push and a payment of 180 gives 180. LOST with no win
     * gives 0. TIE takes deal.amount. Any other status throws, but calculateDealStatus only
     * returns these three.
     */
    private fun applyWinAmount(deal: DrtDeal, data: CloseDealBatchData) {
        deal.winFromClosedEvent = when (deal.dealStatusRealTimeCalculated) {
            DealStatus.WON -> data.win ?: deal.payment
            DealStatus.LOST -> data.win ?: 0L
            DealStatus.TIE -> deal.amount
            else -> throw IllegalStateException("Unexpected status: ${deal.dealStatusRealTimeCalculated}")
        }
    }

    private fun manageEventDealsSubscription(availableTradingTools: Set<Config.MisaRex>) {
        if (hasDrtTool(availableTradingTools)) {
            registerDealListeners()
        } else {
            unregisterDealListeners()
        }
    }

    /**
     * Whether the push has a uuid decides the rule. With uuid "a", only deal "a" matches, even
     * when another deal has the same finish time.
     */
    private fun matchesClosedDeal(finishedAt: Date?, data: CloseDealBatchData, deal: DrtDeal) =
        data.uuid?.let { it == deal.uuid } ?: (deal.finishedAt == finishedAt)

    // A rate on either bound of the range is a tie; a rate inside the range wins.
    private fun calculateDealStatus(deal: DrtDeal): DealStatus {
        val rate = deal.dealRate
        val rangeLow = deal.rangeLowRate
        val rangeHigh = deal.rangeHighRate

        // The bound check must come first, because rangeLow..rangeHigh includes both ends. For
        // example, with a range of 1.10..1.20, a rate of 1.10 is TIE, 1.15 is WON and 1.25 is
        // LOST.
        return when {
            rate == rangeLow || rate == rangeHigh -> DealStatus.TIE
            rate in rangeLow..rangeHigh -> DealStatus.WON
            else -> DealStatus.LOST
        }
    }

    private fun registerDealListeners() {
        phoenixServiceConnector.addListener(dealsListener)
        phoenixServiceConnector.addListener(closeBatchListener)
    }

    /**
     * Exposes only the cached deals that pass the current account's filter.
     */
    override fun selectDeals(dealsById: Map<String, DrtDeal>) = dealsById.values.asSequence()
        .filter { accountTypeManager.filterDealForCurrentAccount(it) }

    override suspend fun fetchBatch(
        balanceType: String,
        batchKey: String?
    ): Pair<List<Deal>, String?> {
        // Checks tool availability before any request. Without DRT, it returns an empty list and a
        // null batch key, and no network call is made.
        if (!hasDrtTool(tradingToolsAvailabilityUseCase.getAvailableTradingTools())) return Pair(emptyList(), null)
        val response = apiServiceProvider.roTradesApiService.getActiveTrades(null).awaitResponse()
        val roDeals = response.data

        // The mapped deals are returned together with the server's batch key for the next call.
        return Pair(dealMapper.map(roDeals.deals), roDeals.batchKey)
    }
}
