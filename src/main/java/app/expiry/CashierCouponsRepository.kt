/*
 * On resume, selects the current asset again each time the asset, the account type state or the
 * risk-free trades emit; on stop, it cancels the scope to end that collection.
 */
package app.expiry

import RenbeTo.AccountManager
import app.assets.AssetRiskFreeController
import app.auth.popup.TabManager
import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CashierCouponsRepository(
    private val scope: CoroutineScope,
    private val tabManager: TabManager,
    private val riskFreeTradesUseCase: RiskFreeTradesUseCase,
    private val accountTypeManager: AccountManager,
    private val currentExpirationUseCase: AssetRiskFreeController
) : TradingLifecycleObserver {

    override fun onResume() {
        scope.launch {
            // Re-check the expiration whenever the asset, account type or risk-free trades change
            combine(
                tabManager
                    .assetFlow
                    .distinctUntilChanged(),
                accountTypeManager.getCurrentAccountTypeState(),
                riskFreeTradesUseCase.tradesFlow
            ) { asset, _, _ ->
                asset
            }.collect {
                // The account type and trades values are discarded and only trigger a repeat
                // selection of the same asset, so a null asset is skipped.
                it?.let(currentExpirationUseCase::selectAsset)
            }
        }
    }

    override fun onStop() {
        // Cancelling the context's job also cancels the collector launched in onResume.
        scope.coroutineContext.cancel()
    }
}
