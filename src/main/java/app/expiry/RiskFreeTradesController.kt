/*
 * Keeps a boolean of whether risk-free trades apply to the selected asset, recomputed from the use
 * case whenever the account type, the selected asset or the active trades change. The listeners
 * and the trades collection exist only while the exposed flow is collected: collection start
 * registers them, and completion removes them and cancels the scope.
 */
package app.expiry

import RenbeTo.AccountManager
import RenbeTo.AccountManager.AccountTypeListener
import app.auth.popup.AssetSelector
import app.flowutils.onStartAndCompletion
import app.flowutils.stateDelegate
import app.trading.assets.AssetChangeListener
import com.mimenex.trading.data.types.RiskFreeTrades
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RiskFreeTradesController(
    private val scope: CoroutineScope,
    private val tabManager: AssetSelector,
    private val accountTypeManager: AccountManager,
    private val riskFreeTradesUseCase: RiskFreeTradesUseCase
) {

    private val onTradesChanged = AccountTypeListener { _, _ -> refreshActive() }
    private val onTabChangedListener = AssetChangeListener { _, _ -> refreshActive() }

    /**
     * Seeded at construction, so collectors get a value before any listener or trades emission
     * arrives.
     */
    private val activeStateFlow = MutableStateFlow(computeActive())

    // Registers the listeners when collection starts and removes them when it completes
    private val riskFreeActiveFlow: Flow<Boolean> =
        activeStateFlow.onStartAndCompletion({ registerListeners() }, { cancelAndRemoveListeners() })

    fun getRiskFreeActiveFlow() = riskFreeActiveFlow

    var isRiskFreeTradesActive: Boolean
        by stateDelegate(activeStateFlow)
        private set

    val trades: RiskFreeTrades? get() = riskFreeTradesUseCase.trades

    /**
     * Every listener and every trades emission ends here, so each trigger recomputes through the
     * same eligibility check.
     */
    private fun refreshActive() {
        isRiskFreeTradesActive = computeActive()
    }

    private fun computeActive(): Boolean {
        return riskFreeTradesUseCase.isAssetEligible()
    }

    private fun observeTrades() {
        scope.launch {
            riskFreeTradesUseCase.tradesFlow.collect {
                refreshActive()
            }
        }
    }

    private fun registerListeners() {
        accountTypeManager.addAccountTypeListener(onTradesChanged)
        tabManager.addAssetUpdatedListener(onTabChangedListener)
        observeTrades()
    }

    private fun cancelAndRemoveListeners() {
        // Cancels every coroutine in the scope, including the trades collector launched by
        // observeTrades.
        scope.coroutineContext.cancel()
        tabManager.removeAssetUpdatedListener(onTabChangedListener)
        accountTypeManager.removeAccountTypeListener(onTradesChanged)
    }
}
