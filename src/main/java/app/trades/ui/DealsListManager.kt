/*
 * Builds one list of deal items for the current trading type and publishes snapshots of it through
 * a replaying shared flow. Each rebuild reads the coordinator's active deals, sorted by creation
 * time, and its history deals. mergeDeals then runs a fixed sequence of steps over the long-lived
 * dealsStore: add or update active items, refresh closed ones, move closed items into the
 * secondary section, update the total-sum item, and add or refresh history items. Because the
 * store persists between rebuilds, items are matched by uuid and updated in place. setMisaRex
 * switches the trading type and clears the store before reloading.
 */
package app.trades.ui

import RenbeTo.AccountManager
import app.sollarel.SollaRelItem
import app.sollarel.TotalSum
import app.deals.DealItemWithSource
import app.deals.DealQueue
import app.deals.DealsCoordinator
import app.deals.EmptyState
import app.deals.mapping.DealItemMapper
import app.deals.mapping.HistoryDealItemMapper
import app.dealdetail.FeatureToggleGate
import app.core2.toTradingType
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import deals.meta.DealsMetaGroupRepository
import deals.meta.DealsMetaGroupType
import deals.meta.misaRex
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DealsListManager(
    dealsMetaGroupRepository: DealsMetaGroupRepository,
    private val dealsRepository: DealsCoordinator,
    private val activeDealsMapper: DealItemMapper,
    private val historyDealsMapper: HistoryDealItemMapper,
    private val accountTypeManager: AccountManager,
    private val dealsSumsCalculator: DealsTotals,
    private val dealDetailAvailabilityConfig: FeatureToggleGate,
) {
    /**
     * Persists across rebuilds so that existing items can be found by uuid and updated; callers
     * only ever receive the result of copy().
     */
    private val dealsStore = DealQueue()

    /**
     * The periodic tick only rebuilds the list from the coordinator's current data; it never calls
     * loadDeals or refreshDeals.
     */
    private val dealsUpdater = PeriodicUpdater(::updateDealsListFlow)

    /**
     * The starting type comes from the repository's default group, combined with the current
     * account type.
     */
    private var tradingType = toTradingType(dealsMetaGroupRepository.getDefaultType())

    /**
     * With replay = 1 and DROP_OLDEST, a new subscriber gets the latest snapshot, and tryEmit
     * replaces an unread snapshot instead of suspending or failing.
     */
    private val dealsListState = MutableSharedFlow<DealQueue>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val dealsFlow: SharedFlow<DealQueue> = dealsListState

    fun startDealsSync() {
        dealsRepository.onStart()
    }

    suspend fun refreshDeals() {
        dealsRepository.loadDeals(tradingType)
        updateDealsListFlow()
    }

    fun startUpdates() {
        dealsUpdater.start()
    }

    fun resetDeals() {
        dealsRepository.onStop()
    }

    fun stopDealsSync() {
        dealsRepository.onPause()
    }

    fun stopUpdates() {
        dealsUpdater.stop()
    }

    /**
     * Periodic updates are stopped first so that no tick rebuilds the list while the type is
     * changing. The store is cleared so that items of the old type are not merged with the new
     * ones, and updates restart only after the first list for the new type has been emitted.
     */
    suspend fun setMisaRex(misaRex: Config.MisaRex) {
        stopUpdates()
        startDealsSync()

        tradingType = misaRex.toTradingType(accountTypeManager.accountType)
        dealsStore.clearAll()
        loadDealsSuspend()
        updateDealsListFlow()

        stopDealsSync()
        startUpdates()
    }

    private fun toTradingType(metaGroupType: DealsMetaGroupType): TradingType =
        metaGroupType.misaRex().toTradingType(accountTypeManager.accountType)

    /**
     * The result of tryEmit is ignored; with this flow's buffer settings the call does not fail.
     */
    private fun updateDealsListFlow() {
        dealsListState.tryEmit(
            mergeDeals(
                activeDeals = dealsRepository
                    .let { it.getActiveDeals(tradingType) }
                    .sortedBy { it.createdAt },
                historyDeals = dealsRepository.getDeals(tradingType)
            )
        )
    }

    private fun mergeDeals(
        activeDeals: List<Deal>,
        historyDeals: List<Deal>,
    ): DealQueue {
        dealsStore.clearSecondary()

        // The steps must keep this order: processClosedDeals uses getReadyToRemove after
        // updateClosedDeals has run, and updateHistoryDeals runs last so it can find the history
        // items that were just moved to the front.
        updateActiveDeals(activeDeals)

        updateClosedDeals(activeDeals, historyDeals)

        processClosedDeals(dealsStore.getReadyToRemove(), historyDeals)

        updateTotalSum()

        updateHistoryDeals(historyDeals)

        return dealsStore.copy()
    }

    private fun updateActiveDeals(activeDeals: List<Deal>) {
        // An unknown uuid gets a new item from createDealItem; a known uuid has its item rebuilt
        // from the deal and the old item.
        activeDeals.forEach { deal ->
            when (val existing = dealsStore.findByUuid(deal.uuid)) {
                null -> {
                    dealsStore.addPrimary(activeDealsMapper.createDealItem(deal))
                }

                else -> {
                    val updated = activeDealsMapper.updateDealItem(deal, existing)
                    dealsStore.replaceDeal(existing, updated)
                }
            }
        }
    }

    // Refreshes primary items whose deal has left the active list and already appears in history
    private fun updateClosedDeals(
        activeDeals: List<Deal>,
        deals: List<Deal>,
    ) {
        val activeDealUuids = activeDeals.map { it.uuid }
        val historyDealUuids = deals.map { it.uuid }
        // Example: item A is missing from the active list but present in history, so it counts as
        // closed. It is refreshed only if it is a DealItemWithSource whose source state is
        // EmptyState. If A is in neither list, it is left untouched.
        dealsStore.getPrimaryDeals().forEach { currentDeal ->

            val isDealClosed =
                activeDealUuids.contains(currentDeal.uuid).not() && historyDealUuids.contains(
                    currentDeal.uuid
                )

            if (currentDeal is DealItemWithSource
                && currentDeal.source.dealState is EmptyState
                && isDealClosed
            ) {
                // first cannot throw here, because isDealClosed already guarantees that the uuid
                // is in deals.
                val matchedDeal = deals.first { it.uuid == currentDeal.uuid }

                val newDeal = activeDealsMapper.refreshDealItem(
                    deal = matchedDeal,
                    dealItem = currentDeal,
                )

                dealsStore.replaceDeal(currentDeal, newDeal)
            }
        }
    }

    // Moves closed items out of the primary section and puts their history entries in front
    private fun processClosedDeals(
        closedDealItems: List<DealItemWithSource>,
        deals: List<Deal>,
    ) {
        val dealsUuids = deals.map { it.uuid }
        closedDealItems.forEach { closedDealItem ->
            if (dealsUuids.contains(closedDealItem.uuid)) {
                dealsStore.removePrimary(closedDealItem)

                // first is safe because of the contains check above.
                deals
                    .first { it.uuid == closedDealItem.uuid }
                    .also {
                        dealsStore.enqueueSecondaryFront(
                            historyDealsMapper.toListItem(
                                it,
                                isClickable = isDetailAvailable(it)
                            )
                        )
                    }
            }
        }
    }

    private fun updateHistoryDeals(deals: List<Deal>) {
        deals.forEach { deal ->
            val match = dealsStore.findByUuid(deal.uuid)
            val dealDetailAvailable = isDetailAvailable(deal)

            // With no match, the deal is added; with a match that is not a SollaRelItem, such as
            // an active item sharing the uuid, nothing changes.
            if (match == null) {
                dealsStore.enqueueSecondary(
                    historyDealsMapper.toListItem(
                        deal,
                        isClickable = dealDetailAvailable
                    )
                )
            } else if (match is SollaRelItem) {
                val updatedHistoryDeal = historyDealsMapper.toListItem(
                    deal,
                    isClickable = dealDetailAvailable
                )
                dealsStore.replaceDeal(match, updatedHistoryDeal)
            }

        }
    }

    /**
     * Detail is never clickable for CFD deals, and never at all while the toggle is off.
     */
    private fun isDetailAvailable(deal: Deal): Boolean = dealDetailAvailabilityConfig.isEnabled() &&
            deal !is CfdDeal

    private fun updateTotalSum() {
        // The item is looked up by the fixed uuid "TotalSumHolder"; if it is absent, no totals are
        // computed.
        val totalSumItem =
            dealsStore
                .findByUuid("TotalSumHolder") as TotalSum?

        if (totalSumItem != null) {
            // The totals come from the calculator for the current type, not from the lists passed
            // to mergeDeals.
            val totalIncomes =
                dealsSumsCalculator.sumRealTimeResults(tradingType)

            val totalInvestments = dealsSumsCalculator.sumAmounts(tradingType)

            val sumItem =
                activeDealsMapper.formatIncomeAndInvestment(
                    income = totalIncomes,
                    investment = totalInvestments,
                )

            dealsStore.replaceDeal(totalSumItem, sumItem)
        }
    }

    private suspend fun loadDealsSuspend() {
        dealsRepository.refreshDeals(tradingType)
    }

    /**
     * The answer depends on the current tradingType, so it changes after setMisaRex.
     */
    fun isTradingEnabled() = dealsRepository.hasActiveDeals(tradingType)
}
