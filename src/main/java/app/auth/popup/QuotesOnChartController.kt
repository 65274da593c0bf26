/*
 * Keeps a chart's state (platform disabled, asset error, loading or active) up to date while at
 * least one presence is registered. Adding the first presence starts a coroutine that checks the
 * state at once and then every second. It also subscribes to the trading-tools flow and puts an
 * error listener on the market data cache. Removing the last presence undoes these steps and
 * cancels the scope's context. Each check tests the platform, then the current asset, and after an
 * asset change waits up to three seconds for the most recently added presence to load its quotes.
 */
package app.auth.popup

import app.assets2.AssetEligibilityChecker
import app.core2.SystemTimeProvider
import app.ohlc.MarketDataCache
import app.trading.assets.Asset
import app.trading.assets.ChartState
import app.trading.assets.ChartViewModel
import app.misarex.restriction.AvailableTradingTools
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class QuotesOnChartController(
    private val scope: CoroutineScope,
    private val tabManager: AssetSelector,
    private val assetsEnabledUseCase: AssetEligibilityChecker,
    private val chartStateController: ChartViewModel,
    private val tradingToolsAvailabilityUseCase: AvailableTradingTools,
    private val quotesDataManager: MarketDataCache,
    private val systemTimeProvider: SystemTimeProvider
) {

    /**
     * Insertion-ordered set; only the most recently added presence is asked whether its quotes
     * have loaded.
     */
    private val quotesOnChartPresences = mutableSetOf<QuotesOnChartPresence>()

    /**
     * Asset seen at the previous check; a mismatch with the selector starts the loading wait, so
     * resetting it to null makes the next session wait again.
     */
    private var currentTab: Asset? = null
    private var executor: ScheduledExecutorService? = null

    var isLoadingInProgress = true
        private set

    /**
     * Any error or failure, even a null list, forces ASSET_ERROR until the next poll recomputes
     * the state.
     */
    private val errorListener = object : MarketDataCache.ErrorListener {
        override fun onErrors(errors: List<Error>?) {
            chartStateController.chartState = ChartState.ASSET_ERROR
        }

        override fun onFailure(throwable: Throwable?) {
            chartStateController.chartState = ChartState.ASSET_ERROR
        }
    }

    fun addQuotesOnChartPresence(quotesOnChartPresence: QuotesOnChartPresence) {
        // Read before adding so only the arrival of the first presence starts polling, the flow
        // subscription and the listener.
        val isEmpty = quotesOnChartPresences.isEmpty()
        quotesOnChartPresences.add(quotesOnChartPresence)
        if (isEmpty) {
            // Refresh the chart state once, then keep polling until the scope is cancelled
            scope.launch {
                updateChartState()
                while (true) {
                    delay(POLL_INTERVAL_MILLIS)
                    updateChartState()
                }
            }
            subscribeToTradingTools()
            quotesDataManager.setErrorListener(errorListener)
        }
    }

    fun removeQuotesOnChartPresence(quotesOnChartPresence: QuotesOnChartPresence) {
        quotesOnChartPresences.remove(quotesOnChartPresence)
        // Removing a presence that was never added changes nothing unless the set ends up empty.
        if (quotesOnChartPresences.isEmpty()) {
            quotesDataManager.clearErrorListener()
            executor?.shutdown()
            executor = null
            // Stops both the polling loop and the trading-tools collection, since both were
            // launched in this scope.
            scope.coroutineContext.cancel()
            currentTab = null
        }
    }

    private fun areAssetsDisabled(): Boolean {
        val tradingTools = tradingToolsAvailabilityUseCase.getAvailableTradingTools()
        // An empty asset list for the tools also counts as disabled.
        return tabManager.getAssetsForTradingTools(tradingTools).none { assetsEnabledUseCase.isEligibleForAsset(it) }
    }

    private fun isPlatformDisabled(): Boolean {
        // An empty tool set short-circuits, so assets are not queried.
        return tradingToolsAvailabilityUseCase.getAvailableTradingTools().isEmpty() || areAssetsDisabled()
    }

    private fun isCurrentTabDisabled(): Boolean {
        val curTab = tabManager.currentAsset2
        // Both a null selection and an asset that fails the account-type check make the tab
        // disabled.
        val isAccountGroupSelected = curTab?.let { assetsEnabledUseCase.isEligibleForAccountType(it) } ?: false
        return curTab == null || !isAccountGroupSelected
    }

    private fun hasUnloadedQuotes(): Boolean {
        // With no presences this is null, so an empty set counts as loaded and gives ACTIVE.
        return quotesOnChartPresences.lastOrNull()?.isLoaded == false
    }

    /**
     * Platform checks win over asset errors, which win over loading; refreshCurrentTab can suspend
     * for up to three seconds, which pushes back the next poll.
     */
    private suspend fun updateChartState() {
        if (isPlatformDisabled()) {
            chartStateController.chartState = ChartState.PLATFORM_DISABLED
        } else if (isCurrentTabDisabled()) {
            chartStateController.chartState = ChartState.ASSET_ERROR
        } else {
            refreshCurrentTab()
            chartStateController.chartState =
                if (hasUnloadedQuotes()) ChartState.LOADING
                else ChartState.ACTIVE
        }
    }

    private fun subscribeToTradingTools() {
        tradingToolsAvailabilityUseCase.tradingTools
            .onEach(::setDisableStateIfNeed)
            .launchIn(scope)
    }

    /**
     * Only sets the disabled state; a non-empty set is left for the next poll to handle.
     */
    private fun setDisableStateIfNeed(availableTradingTools: Set<Config.MisaRex>) {
        if (availableTradingTools.isEmpty()) {
            chartStateController.chartState = ChartState.PLATFORM_DISABLED
        }
    }

    private suspend fun refreshCurrentTab() {
        val asset = tabManager.currentAsset2
        // Switching from asset A to B is true once, so the wait runs once and currentTab becomes
        // B.
        if (currentTab != asset) {
            isLoadingInProgress = true
            waitForQuotesLoading()
            isLoadingInProgress = false
        }
        currentTab = asset
    }

    // Waits until the last presence has loaded its quotes, at most INITIAL_DELAY_MILLIS
    private suspend fun waitForQuotesLoading() {
        // With the clock at 10000 ms the deadline is 13000 ms; the loop checks every 500 ms and
        // leaves early once the presence has loaded.
        val deadline = systemTimeProvider.currentTimeMillis() + INITIAL_DELAY_MILLIS
        while (systemTimeProvider.currentTimeMillis() < deadline && hasUnloadedQuotes()) {
            delay(500)
        }
    }

    interface QuotesOnChartPresence {
        val isLoaded: Boolean
    }

    companion object {
        private val INITIAL_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3)
        private val POLL_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1)
    }
}
