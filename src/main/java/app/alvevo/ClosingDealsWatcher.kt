/*
 * While the owner is resumed, this listens to the deals controller for BIN deals and keeps the
 * repository's set of active signal deal uuids up to date. When a changed deal matches the
 * selected trading signal, its uuid is recorded, the selection is disposed and the confirmation is
 * reported. When a deal list loads, any deals whose uuids are recorded are taken out of the set
 * and passed to the cleaner. onResume registers the listener and onStop removes it.
 */
package app.alvevo

import deals.DealsController
import app.signals2.matchesDeal
import app.trading.backpress.TradingSignalController
import app.trading.lifecycle.TradingLifecycleObserver
import com.mimenex.trading.common.analitycs.TradingSignalReporter
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.TradingType

class ClosingDealsWatcher(
    private val dealsManager: DealsController,
    private val signalsAnalytics: TradingSignalReporter,
    private val tradingSignalUsageController: TradingSignalController,
    private val tradingSignalDealsRepository: TradingSignalDealsRepository,
    private val tradingSignalClosingDealsUseCase: ExpiredAlveVoCleaner,
) : TradingLifecycleObserver {

    /**
     * This listener is only registered between onResume and onStop. Load errors are ignored.
     */
    private val dealsListener = object : DealsController.DealsListener<BinDeal> {
        override fun onDealsLoaded(ric: String, deals: List<BinDeal>) {
            closeDeals(deals)
        }

        override fun onLoadError(errors: List<com.mimenex.trading.data.types.Error>?) {
        }

        override fun onDealChanged(deal: BinDeal) {
            closeDealIfSignalMatches(deal)
        }
    }

    /**
     * For example, if the loaded deals have uuids A, B and C and the repository holds only B, then
     * only B is removed and added. If no loaded deal is recorded, nothing happens.
     */
    private fun closeDeals(deals: List<BinDeal>) {
        val closingDeals = deals.filter {
            val dealUuid = it.uuid
            tradingSignalDealsRepository.activeDealUuids.contains(dealUuid)
        }
        if (closingDeals.isNotEmpty()) {
            tradingSignalDealsRepository.removeActiveDealUuids(closingDeals.map { it.uuid })
            tradingSignalClosingDealsUseCase.addDeals(closingDeals)
        }
    }

    private fun closeDealIfSignalMatches(deal: BinDeal) {
        val signal = tradingSignalUsageController.selectedTradingSignal
        if (signal != null && signal.matchesDeal(deal)) {
            tradingSignalDealsRepository.addActiveDealUuid(deal.uuid)
            // The signal is held in a local variable, so the report below uses the value read
            // before dispose.
            tradingSignalUsageController.dispose()
            signalsAnalytics.reportUseConfirmDeal(signal, deal.id)
        }
    }


    override fun onResume() {
        dealsManager.addListener(dealsListener, TradingType.BIN, "nonric")
    }

    override fun onStop() {
        dealsManager.removeListener(dealsListener, TradingType.BIN)
    }

}
