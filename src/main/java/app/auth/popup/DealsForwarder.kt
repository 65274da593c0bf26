/*
 * Collects deal batches from the deals manager and passes on the ones that match the current asset
 * and account to one receiver. One shared callback is registered for each enabled trading type.
 * Each loaded batch joins a pending list, which is flushed at once or after a two-second
 * main-thread delay and then emptied, whether or not anything was sent.
 */
package app.auth.popup

import RenbeTo.AccountManager
import TaskQueue.MainThreadDispatcher
import app.deals2.DealsManager
import deals.DealsController.DealsListener
import app.deals2.misaRex
import app.deals2.isBlitz
import app.deals2.matchesCriteria
import app.tournament4.FttAvailabilityChecker
import app.misarex.restriction.MisaRexAvailability
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import java.util.concurrent.TimeUnit

class DealsForwarder(
    private val tabManager: AssetSelector,
    private val dealsManager: DealsManager,
    private val tradingToolsAvailabilityConfig: MisaRexAvailability,
    private val accountTypeManager: AccountManager,
    private val tournamentsAvailabilityConfig: FttAvailabilityChecker,
) {
    /**
     * One flush may carry several batches gathered here.
     */
    private val pendingDeals = ArrayList<Deal>()
    private var dealsListener: DealsReceiver<Deal>? = null

    /**
     * Only loaded batches are used; the ric, load errors and single-deal changes are ignored.
     */
    private val dealsCallback =
        object : DealsListener<Deal> {
            override fun onDealsLoaded(
                ric: String,
                deals: List<Deal>,
            ) {
                forwardDeals(deals)
            }

            override fun onLoadError(errors: List<Error>?) = Unit

            override fun onDealChanged(deal: Deal) = Unit
        }

    fun setListener(listener: DealsReceiver<Deal>) {
        dealsListener = listener
    }

    fun clearListener() {
        dealsListener = null
    }

    private fun matchesAccountType(deal: Deal): Boolean = accountTypeManager.matchesCriteria(deal)

    /**
     * If there is no receiver or nothing passes the filter, the pending deals are still discarded.
     */
    private fun flushPendingDeals() {
        // Deals are judged against the asset selected at flush time, not the one selected when
        // they arrived.
        val forwardableDeals = pendingDeals.filter { shouldNotify(it) }
        if (forwardableDeals.isNotEmpty()) {
            dealsListener?.onDealsReceived(forwardableDeals)
        }

        pendingDeals.clear()
    }

    private fun shouldNotify(deal: Deal): Boolean = matchesTradingType(deal) && matchesAccountType(deal)

    /**
     * Example: a batch of [blitz, non-blitz] posts a flush 2000 ms later, while [blitz] or an
     * empty list flushes at once and also sends any non-blitz deals still waiting. Each non-blitz
     * batch posts its own delayed flush.
     */
    private fun handleDeals(deals: List<Deal>) {
        pendingDeals.addAll(deals)
        // Any non-blitz deal delays the flush; blitz-only batches are flushed right away
        if (deals.isNotEmpty() && !deals.all { it.isBlitz }) {
            MainThreadDispatcher.postDelayed(DEBOUNCE_MILLIS) {
                flushPendingDeals()
            }
        } else {
            flushPendingDeals()
        }
    }

    private fun forwardDeals(deals: List<Deal>) {
        handleDeals(deals)
    }

    private fun matchesTradingType(deal: Deal): Boolean {
        // With no current asset, every deal is held back.
        val currentAsset = tabManager.currentAsset2 ?: return false
        val misaRex = deal.tradingType.misaRex

        return misaRex == currentAsset.misaRex
    }

    /**
     * Registers for up to three trading types, and each one is checked against its availability
     * config at call time.
     */
    fun subscribeTradingTypes() {
        if (tradingToolsAvailabilityConfig.isOptionAvailable()) {
            dealsManager.addListener(
                dealsCallback,
                TradingType.BIN,
                "nonric"
            )
        }

        if (tournamentsAvailabilityConfig.isFttAllowed()) {
            dealsManager.addListener(
                dealsCallback,
                TradingType.TOURNAMENT,
                "nonric"
            )
        }

        if (tradingToolsAvailabilityConfig.isFallbackAvailable()) {
            dealsManager.addListener(
                dealsCallback,
                TradingType.CFD,
                "nonric"
            )
        }
    }

    /**
     * Unregisters the callback from every trading type, whether it was subscribed or not.
     */
    fun subscribeAllTypes() {
        TradingType.entries.forEach {
            dealsManager.removeListener(dealsCallback, it)
        }
    }

    companion object {
        private val DEBOUNCE_MILLIS = TimeUnit.SECONDS.toMillis(2)
    }
}

/** The deals forwarder under the names the zero-balance popups and the deals component use. */
typealias DealsGroupFinishedManager = DealsForwarder

typealias DealsTabsCoordinator = DealsForwarder
