/*
 * Keeps cached binary-option deals in step with socket pushes. Opened-deal pushes are mapped,
 * filtered and passed to dealUpdateListener, while two close topics share one handler that settles
 * matching cached deals of a ric and reports them through batchListener. Listeners are attached or
 * removed each time the trading-tools flow emits, according to the subclass's
 * isEventDealsAvailable. selectDeals limits reads to deals the account manager accepts for the
 * current account.
 */
package app.deals2

import app.datetime.DateFormatter
import app.deals.filter.DealFilter
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.misarex.restriction.AvailableTradingTools
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.BoDealData
import com.mimenex.trading.data.types.deal.DealMapper
import com.mimenex.trading.data.types.deal.DealStatus
import com.mimenex.trading.data.websockets.phoenix.response.CloseDealBatchData
import RenbeTo.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Date

abstract class BinDealEventSubscriber(
    private val scope: CoroutineScope,
    private val dealsFilter: DealFilter<BinDeal>,
    private val requiredDealTypes: Set<String>,
    private val tradingToolsAvailabilityUseCase: AvailableTradingTools,
    private val accountTypeManager: AccountManager,
    private val dealMapper: DealMapper,
    private val phoenixServiceConnector: PhoenixSocketConnection,
) : DealCache<BinDeal>() {

    /**
     * The mapper's result reaches dealUpdateListener only if it is a BinDeal, its type is in
     * requiredDealTypes and dealsFilter matches it.
     */
    private val dealSubscription = object : PhoenixEventListener<BoDealData>(
        Topics.BinaryOptionTopic.openedDealPayload
    ) {
        override fun onAction(data: BoDealData) {
            val deal = dealMapper.map(data)
            if (deal is BinDeal
                && deal.dealType in requiredDealTypes
                && dealsFilter.matches(deal)
            ) {
                dealUpdateListener?.invoke(deal)
            }
        }
    }

    /**
     * Both close topics run the same handler, so each push recomputes and overwrites the status
     * and win fields of the deals it matches.
     */
    private val closeDealSubscription = object : PhoenixEventListener<CloseDealBatchData>(
        Topics.BinaryOptionTopic.closeDealBatchPayload
    ) {
        override fun onAction(data: CloseDealBatchData) {
            processCloseDealBatch(data)
        }
    }

    private val secondaryCloseDealSubscription = object : PhoenixEventListener<CloseDealBatchData>(
        Topics.BinaryOptionTopic.closedDealPayload
    ) {
        override fun onAction(data: CloseDealBatchData) {
            processCloseDealBatch(data)
        }
    }

    /**
     * Collection starts at construction, so listeners attach only after the trading-tools flow
     * emits.
     */
    init {
        subscribeToTradingTools()
    }

    private fun subscribeToEvents() {
        phoenixServiceConnector.addListener(dealSubscription)
        phoenixServiceConnector.addListener(closeDealSubscription)
        phoenixServiceConnector.addListener(secondaryCloseDealSubscription)
    }

    private fun isMatchingCloseEvent(
        date: Date,
        data: CloseDealBatchData,
        deal: BinDeal
    ): Boolean {
        // A push with a uuid closes that deal; a batch without one closes every deal of the ric
        // that finishes at its expiry.
        return data.uuid?.let { it == deal.uuid } ?: (deal.finishedAt == date)
    }

    /**
     * For a call, a deal rate of 1.10 with an end rate of 1.12 gives WON, 1.14 gives LOST, and an
     * equal rate gives TIE.
     */
    private fun calculateCallStatus(
        deal: BinDeal,
        data: CloseDealBatchData
    ): DealStatus {
        return when {
            (deal.dealRate) < (data.endRate) -> DealStatus.WON
            (deal.dealRate) > (data.endRate) -> DealStatus.LOST
            else -> DealStatus.TIE
        }
    }

    /**
     * Mirrors the call rule: a put wins when the end rate falls below the deal rate.
     */
    private fun calculatePutStatus(
        deal: BinDeal,
        data: CloseDealBatchData
    ): DealStatus {
        return when {
            (deal.dealRate) > (data.endRate) -> DealStatus.WON
            (deal.dealRate) < (data.endRate) -> DealStatus.LOST
            else -> DealStatus.TIE
        }
    }

    private fun updateDealStatus(
        deal: BinDeal,
        data: CloseDealBatchData,
        expireTime: Date
    ) {
        // A deal matched by uuid whose finish time differs from the batch expiry counts as won
        deal.dealStatusRealTimeCalculated = when {
            (deal.finishedAt) != expireTime -> DealStatus.WON
            Trend.CALL == deal.trend -> calculateCallStatus(deal, data)
            else -> calculatePutStatus(deal, data)
        }
    }

    private fun updateWinAmount(
        deal: BinDeal,
        data: CloseDealBatchData
    ) {
        // A WON deal takes data.win or else its payment, and a LOST deal takes data.win or else 0.
        // A TIE deal gets back its amount. updateDealStatus only sets these three statuses, so the
        // error branch only catches a status from elsewhere.
        deal.winFromClosedEvent = when(deal.dealStatusRealTimeCalculated){
            DealStatus.WON -> data.win ?: deal.payment
            DealStatus.LOST -> data.win ?: 0L
            DealStatus.TIE ->  deal.amount
            else -> error("Unexpected status: ${deal.dealStatusRealTimeCalculated}")
        }
    }

    private fun processCloseDealBatch(data: CloseDealBatchData) {
        val deals = mutableListOf<BinDeal>()
        // Milliseconds are dropped before the equality checks against deal.finishedAt. If the ric
        // has no cached map, nothing matches and no listener is called.
        val expireTime =
            DateFormatter.DateUtils2.truncateMillis(data.finishedAt)

        (dealsByRic[data.ric] as HashMap<String, BinDeal>?)
            ?.values
            ?.asSequence()
            ?.filter { isMatchingCloseEvent(expireTime, data, it) }
            ?.forEach { deal ->
                updateDealStatus(
                    deal = deal,
                    data = data,
                    expireTime = expireTime
                )
                // Status and win are written on every matching deal, but only deals whose type the
                // account manager allows are reported.
                updateWinAmount(deal, data)
                if (accountTypeManager.isAccountTypeAllowed(deal.dealType)) deals += deal
            }
        // An empty batch is never sent.
        if (deals.isNotEmpty()) batchListener?.invoke(deals)
    }


    /**
     * Each emission from the trading-tools flow re-decides whether to subscribe or unsubscribe.
     */
    private fun manageEventDealsSubscription(availableTradingTools: Set<Config.MisaRex>) {
        if (isEventDealsAvailable(availableTradingTools)) {
            subscribeToEvents()
        } else {
            stopSubscriptions()
        }
    }

    /**
     * Listeners are removed in the reverse order of subscribeToEvents.
     */
    private fun stopSubscriptions() {
        phoenixServiceConnector.removeListener(secondaryCloseDealSubscription)
        phoenixServiceConnector.removeListener(closeDealSubscription)
        phoenixServiceConnector.removeListener(dealSubscription)
    }

    private fun subscribeToTradingTools() {
        tradingToolsAvailabilityUseCase.tradingTools.onEach { tradingTools ->
            manageEventDealsSubscription(tradingTools)
        }.launchIn(scope)
    }

    abstract fun isEventDealsAvailable(availableTradingTools: Set<Config.MisaRex>): Boolean

    /**
     * Values are read lazily as a sequence, so filterDealForCurrentAccount runs only as the caller
     * iterates.
     */
    override fun selectDeals(dealsById: Map<String, BinDeal>): Sequence<BinDeal> {
        return dealsById.values.asSequence()
            .filter(accountTypeManager::filterDealForCurrentAccount)
    }
}
