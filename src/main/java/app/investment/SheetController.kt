/*
 * Keeps a shared flow of investment totals for the asset in the current tab. Each total is the sum
 * of `amount` over that asset's deals of one trading type that pass `tradingDealsFilter`.
 * Listeners on the tab, account type, active-deals sync and deals controller are attached only
 * while `investmentFlow` is collected, and each one triggers a recomputation.
 */
package app.investment

import RenbeTo.AccountManager
import app.auth.popup.TabManager
import app.deals.filter.DealMatcher
import app.deals2.DealCache
import deals.DealsController
import app.deals2.DealsSyncManager
import app.trading.assets.AssetChangeListener
import app.core2.toTradingType
import solbeVia.bufferedSharedFlow
import solbeVia.onStartAndCompletion
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow

class SheetController(
    private val tabManager: TabManager,
    private val dealsManager: DealsController,
    private val accountTypeManager: AccountManager,
    private val tradingDealsFilter: DealMatcher,
    private val dealsLoaders: Map<TradingType, DealCache<out Deal>>,
    private val activeDealsLoader: DealsSyncManager
) {
    private val investmentSubject: MutableSharedFlow<Long?> = bufferedSharedFlow()

    // Listeners are registered when collection starts and removed when it ends.
    val investmentFlow: Flow<Long?> = investmentSubject
        .onStartAndCompletion({ registerListeners() }, { removeListeners() })

    private val dealsListener: InvestmentDealsListener = InvestmentDealsListener()

    private val onDealChanged: AssetChangeListener = AssetChangeListener { _, _ ->
        updateAllInvestment()
    }


    private val accountTypeListener = AccountManager.AccountTypeListener { _, _ ->
        updateAllInvestment()
    }

    /**
     * Does nothing when no asset is current. Otherwise the trading type comes from the asset's
     * `misaRex` combined with the current account type.
     */
    private fun updateAllInvestment() {
        tabManager.currentAsset2
            ?.let {
                getInvestment(
                    it.misaRex.toTradingType(accountTypeManager.currentAccountType),
                    it.ric
                )
            }
    }

    private fun registerListeners() {
        activeDealsLoader.addListener(::updateAllInvestment)
        tabManager.addAssetUpdatedListener(onDealChanged)
        accountTypeManager.addAccountTypeListener(accountTypeListener)
        TradingType.entries
            .forEach {
                dealsManager.addListener(dealsListener, it, "nonric")
            }
        // Publishes a value as soon as collection starts, so collectors don't wait for the first
        // change.
        updateAllInvestment()
    }

    private val updateAllRef = this::updateAllInvestment
    private fun removeListeners() {
        TradingType.entries
            .forEach {
                dealsManager.removeListener(dealsListener, it)
            }
        activeDealsLoader.removeListener(updateAllRef)
        accountTypeManager.removeAccountTypeListener(accountTypeListener)
        tabManager.removeAssetUpdatedListener(onDealChanged)
    }

    private inner class InvestmentDealsListener : DealsController.DealsListener<Deal> {
        override fun onDealsLoaded(ric: String, deals: List<Deal>) {
            // One recomputation runs per distinct trading type. For example, three deals of two
            // types emit two totals, each covering only its own type.
            deals
                .asSequence()
                .distinctBy { it.tradingType }
                .map { it.tradingType }
                .forEach { getInvestment(it, ric) }
        }

        override fun onDealChanged(deal: Deal) {
                getInvestment(tradingType = deal.tradingType, deal.assetRic)
        }

        /**
         * Load errors are ignored, and no value is emitted for them.
         */
        override fun onLoadError(errors: List<Error>?) {}
    }

    private fun getInvestment(tradingType: TradingType, ric: String) {
        // `getValue` throws if `dealsLoaders` has no entry for the trading type. A ric with no
        // matching deals sums to 0, and 0 is published.
        val investment = dealsLoaders.getValue(tradingType).getDealsForRic(ric).asSequence()
            .filter(tradingDealsFilter::matches)
            .sumOf { it.amount }

        publishInvestment(investment)
    }

    private fun publishInvestment(investment: Long) {
        // `tryEmit` does not suspend, so the listener callbacks can publish from non-suspending
        // code.
        investmentSubject.tryEmit(investment)
    }
}
