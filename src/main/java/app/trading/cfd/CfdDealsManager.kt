/*
 * Keeps a cache of CFD deals in step with the server. A set of socket listeners is attached or
 * removed as the available trading tools change. Each socket event is mapped into a CfdDeal and
 * passed to the matching cache callback, and active deals are loaded page by page from the
 * authorized API. The inherited DealCache supplies the callbacks, the per-ric listeners and
 * addDeal, while this class narrows deals to the current account and lists the balance types to
 * load.
 */
package app.trading.cfd

import app.accounts.AccountTypeManager
import app.cookies.awaitResponse
import app.deals2.DealCache
import app.deals2.filterDealForCurrentAccount
import app.locale.ErrorTranslationsUseCase
import app.network.ApiServices
import app.payments2.PaymentAvailabilityConfig
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.misarex.restriction.AvailableTradingTools
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.CfdDealData
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealMapper
import com.mimenex.trading.data.websockets.phoenix.request.CanceledCfdDeal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CfdDealsManager(
    private val scope: CoroutineScope,
    private val tradingToolsAvailabilityUseCase: AvailableTradingTools,
    private val phoenixServiceConnector: PhoenixSocketConnection,
    private val apiServiceProvider: ApiServices,
    private val accountTypeManager: AccountTypeManager,
    private val dealMapper: DealMapper,
    private val errorTranslationsUseCase: ErrorTranslationsUseCase,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
) : DealCache<CfdDeal>() {

    companion object {
        /**
         * These balance types are always present; accountTypes may add "real" to them.
         */
        private val baseTradingEnvironments: Set<String> = setOf("demo")
    }

    /**
     * Each listener is a single fixed instance, so the same object that was added can later be
     * removed from the socket connection.
     */
    private val cfdDealCreatedListener =
        object : PhoenixEventListener<CfdDealData>(Topics.CfdZeroSpreadTopic.openedDealPayload) {
            override fun onAction(data: CfdDealData) {
                // The cast throws ClassCastException if the mapper yields a Deal of another
                // subtype.
                notifyDealCreated(dealMapper.map(data) as CfdDeal)
            }
        }

    private val cfdDealClosedListener =
        object : PhoenixEventListener<CfdDealData>(Topics.CfdZeroSpreadTopic.closedDealPayload) {
            override fun onAction(data: CfdDealData) {
                // A closed deal goes out as a one-element batch through batchListener; nothing is
                // passed on while that listener is null.
                notifyDealsChanged(dealMapper.map(data) as CfdDeal)
            }
        }

    private val cfdDealUpdatedListener =
        object : PhoenixEventListener<CfdDealData>(Topics.CfdZeroSpreadTopic.updateDeal) {
            override fun onAction(data: CfdDealData) {
                notifyDealUpdated(dealMapper.map(data) as CfdDeal)
            }
        }

    private val canceledDealListener =
        object :
            PhoenixEventListener<CanceledCfdDeal>(Topics.CfdZeroSpreadTopic.canceledDeal) {
            override fun onAction(data: CanceledCfdDeal) {
                onCanceledDeal(data)
            }
        }

    /**
     * Observation starts at construction, so scope must already be active; no socket listener is
     * attached until tradingTools first emits.
     */
    init {
        observeTradingTools()
    }

    private fun observeTradingTools() {
        tradingToolsAvailabilityUseCase.tradingTools
            .onEach { manageEventDealsSubscription(it) }
            .launchIn(scope)
    }

    /**
     * All four listeners are removed together, so the socket never keeps delivering only part of
     * the CFD events.
     */
    private fun unsubscribeAllDeals() {
        phoenixServiceConnector.removeListener(cfdDealCreatedListener)
        phoenixServiceConnector.removeListener(cfdDealClosedListener)
        phoenixServiceConnector.removeListener(cfdDealUpdatedListener)
        phoenixServiceConnector.removeListener(canceledDealListener)
    }

    private fun subscribeAllDeals() {
        phoenixServiceConnector.addListener(cfdDealCreatedListener)
        phoenixServiceConnector.addListener(cfdDealClosedListener)
        phoenixServiceConnector.addListener(cfdDealUpdatedListener)
        phoenixServiceConnector.addListener(canceledDealListener)
    }

    // Socket listeners are only kept while the CFD trading tool is available
    private fun manageEventDealsSubscription(availableTradingTools: Set<Config.MisaRex>) {
        if (availableTradingTools.contains(Config.MisaRex.CFD)) subscribeAllDeals() else unsubscribeAllDeals()
    }

    private fun notifyDealsChanged(deal: CfdDeal) {
        batchListener?.invoke(listOf(deal))
    }

    private fun notifyDealUpdated(deal: CfdDeal) {
        // The deal is stored in the cache before dealAddedListener runs, so a callback that reads
        // the cache already sees this version.
        addDeal(deal)
        dealAddedListener?.invoke(deal)
    }

    private fun notifyDealCreated(deal: CfdDeal) {
        dealUpdateListener?.invoke(deal)
    }

    private fun onCanceledDeal(data: CanceledCfdDeal) {
        // A null reason is treated as empty, and an empty reason reports nothing.
        val cancelReason: String = data.cancelReason ?: ""
        if (cancelReason.isNotEmpty()) {
            // A deal without a ric falls back to the fixed "nonric" key, so only listeners
            // registered under that key receive the error.
            getListeners(data.ric ?: "nonric")
                .forEach {
                    // The raw reason fills both the first and third Error fields, with its
                    // translation between them.
                    it.onLoadError(
                        listOf(
                            Error(
                                cancelReason,
                                errorTranslationsUseCase.translate(cancelReason),
                                cancelReason
                            )
                        )
                    )
                }
        }
    }

    /**
     * This is recomputed on each read, so a change in isEnabled takes effect at once: enabled
     * gives {"demo", "real"}, disabled gives {"demo"}.
     */
    override val accountTypes: Set<String> get() =
        if (paymentsAvailabilityConfig.isEnabled)
            baseTradingEnvironments + "real"
        else
            baseTradingEnvironments

    override fun selectDeals(dealsById: Map<String, CfdDeal>): Sequence<CfdDeal> =
        dealsById
            .values
            .asSequence()
            .filter {
                // Only deals that pass the current-account check are kept; the sequence is lazy,
                // so the check runs as results are consumed.
                accountTypeManager.filterDealForCurrentAccount(it)
            }

    /**
     * Requests one page of "active" deals for the balance type, sending batchKey to continue from
     * the previous page. Returns the mapped deals together with the key the server gives for the
     * next page.
     */
    override suspend fun fetchBatch(balanceType: String, batchKey: String?): Pair<List<Deal>, String?> {
        val response = apiServiceProvider.authorizedApiService.getCfdDeals(
            null,
            null,
            "active",
            balanceType,
            batchKey
        ).awaitResponse()
        return Pair(
            first = dealMapper.map(response.data.deals),
            second = response.data.batchKey
        )
    }

}
