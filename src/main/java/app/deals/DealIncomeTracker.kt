/*
 * Keeps an expected-income figure on the open deals of every trading type. subscribeRic clears the
 * uuid map, then for each TradingType subscribes the controller's current deals to the income
 * repository and registers one shared listener. The repository calls back into updateDealIncome,
 * which writes the amount onto the stored deal. unsubscribeAll removes the callback, the listeners
 * and the map.
 */
package app.deals

import deals.DealsController
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.types.deal.TradingType
import income.DealsIncomeRepository

class DealIncomeTracker(
    private val dealsManager: DealsController,
    private val dealsIncomeRepository: DealsIncomeRepository,
) {

    /**
     * The same listener object is added for every trading type, so unsubscribeAll can remove that
     * one instance from each.
     */
    private val incomeListener = object : DealsController.DealsListener<Deal> {
        override fun onDealsLoaded(ric: String, deals: List<Deal>) {
            // Loaded deals leave the map, so later income updates for their uuids reach the null
            // branch and change nothing.
            removeDeals(deals)
        }

        override fun onDealChanged(deal: Deal) {
            subscribeDeal(deal)
        }

        override fun onLoadError(errors: List<Error>?) {
        }
    }

    private val dealsByUuid = HashMap<String, Deal>()

    private fun removeDeals(deals: List<Deal>) {
        deals.forEach {
            dealsByUuid.remove(it.uuid)
        }
    }

    /**
     * A uuid that is not in the map changes nothing, and the deal's type decides which field gets
     * the amount.
     */
    private fun updateDealIncome(uuid: String, expectedIncome: Long) {
        when (val deal = dealsByUuid[uuid]) {
            is BinDeal -> {
                deal.winRealTimeCalculated = expectedIncome
            }

            is CfdDeal -> {
                deal.revenueRealTimeCalculated = expectedIncome
            }

            is DrtDeal -> {
                deal.winRealTimeCalculated = expectedIncome
            }

            null -> {}
        }
    }

    private fun subscribeDeal(deal: Deal) {
        // If the uuid is already stored, its map entry is replaced by the newer deal object.
        dealsIncomeRepository.subscribe(deal.uuid, ::updateDealIncome)
        dealsByUuid[deal.uuid] = deal
    }

    private fun loadDeals(ric: String, tradingType: TradingType) {
        dealsManager.getDeals<Deal>(tradingType, ric).forEach {
            subscribeDeal(it)
        }
        // The listener is added only after the current deals are subscribed, so deals that change
        // later also go through subscribeDeal.
        dealsManager.addListener(incomeListener, tradingType, ric)
    }

    fun subscribeRic(ric: String = "nonric") {
        // Clearing first drops the deals of an earlier ric before every TradingType is loaded
        // again.
        dealsByUuid.clear()
        TradingType.entries.forEach {
            loadDeals(ric, it)
        }
    }

    /** [subscribeRic] for every ric, as the trades list and the signal deals start it. */
    fun subscribeDeal() = subscribeRic()

    fun refresh() = subscribeRic()

    fun unsubscribeAll() {
        dealsIncomeRepository.unsubscribe(::updateDealIncome)
        TradingType.entries.forEach {
            dealsManager.removeListener(incomeListener, it)
        }
        dealsByUuid.clear()
    }
}

/** The open deals' income tracker under the name its callers use. */
typealias IncomeDealsProcessor = DealIncomeTracker
