/*
 * Places a CFD deal on the selected asset and persists the chosen trend. placeDeal reports the
 * attempt and compares investment plus commission with the balance. It then requires asset
 * eligibility and no chart loading before passing the deal to CreateCfdDealUseCase.
 */
package calderia

import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker
import app.trading.assets.CfdAsset
import app.auth.popup.AssetSelector
import app.auth.popup.QuotesOnChartController
import app.clickstream.TradeEventReporter
import com.mimenex.trading.data.types.Trend
import dealerrors.DealError
import app.deals4.NotEnoughMoneyOnRealError
import app.deals4.TradeError
import app.deals4.TradeErrorThird
import app.investment.panel.InvestmentPanelPresenter
import kotlin.math.max
import app.trading.cfd2.CaldeRiaPreference

internal class CaldeRiaViewModel(
    private val tabManager: AssetSelector,
    private val accountTypeManager: AccountManager,
    private val createCfdDealUseCase: CreateCfdDealUseCase,
    private val caldeRiaPrefs: CaldeRiaPreference,
    private val assetsEnabledUseCase: AssetEligibilityChecker,
    private val chartAvailabilityObserver: QuotesOnChartController,
    private val clickStreamCreateDealEventUseCase: TradeEventReporter,
    private val investmentPanelInteractor: InvestmentPanelPresenter,
    ) {

    /**
     * Loaded once from preferences at construction; reads use this cached value.
     */
    private var currentTrend: Trend = caldeRiaPrefs.trend

    var trend: Trend
        get() = currentTrend
        set(value) {
            // Persisted first, then cached, so both hold the same trend.
            caldeRiaPrefs.trend = value
            currentTrend = value
        }

    /**
     * 0.02% of the investment, rounded half-to-even, at least 1: 10000 gives 2, 7500 gives 2, and
     * 2500 gives 1 because 0.5 rounds to 0.
     */
    private fun calculateCommission(investment: Long): Long =
        max(Math.rint(0.0002 * investment), 1.0).toLong()

    // True when the investment plus commission exceeds the current balance.
    private fun canAfford(investment: Long): Boolean =
        investment + calculateCommission(investment) > accountTypeManager.getCurrentBalance()

    /**
     * Throws for demo or real accounts; for any other account type it returns without error.
     */
    @Throws(TradeError::class)
    private fun checkTradingAllowed(requiredMoney: Long) {
        if (accountTypeManager.isDemo()) throw TradeErrorThird()
        if (accountTypeManager.isReal()) throw NotEnoughMoneyOnRealError(
            requiredMoney
        )
    }

    @Throws(DealError::class, TradeError::class)
    fun placeDeal(investment: Long, trend: Trend = currentTrend) {
        clickStreamCreateDealEventUseCase.reportTrade(trend, investment)
        val activeAsset = tabManager.currentAsset2
        if (activeAsset == null) return
        // When this is true, placeDeal ends here: either an error is thrown or nothing happens.
        if (canAfford(investment)
        ) {
            return checkTradingAllowed(investment)
        }

        if (assetsEnabledUseCase.isEligibleForAsset(activeAsset)) {
            if (!chartAvailabilityObserver.isLoadingInProgress) {
                // Requires the selected asset to be a CfdAsset, or the cast throws.
                createCfdDealUseCase.createDeal(
                    trend,
                    investment,
                    accountTypeManager.currentAccountType,
                    activeAsset as CfdAsset
                )
            }
        }
    }

    companion object
}
