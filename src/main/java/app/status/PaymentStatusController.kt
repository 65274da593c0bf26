/*
 * Connects user-status and payment updates to the trading lifecycle. On resume, two status flows
 * are collected in the shared scope: one sends each status name to analytics and saves it in
 * preferences, and the other reloads preloaded data and re-applies the current tab's asset. A
 * socket listener on the account payment topic starts a profile sync on deposits. On stop, the
 * listener is removed and the scope's context is cancelled.
 */
package app.status

import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.data.websockets.phoenix.response.PaymentPhoenixEvent
import RenbeTo.TradingAccountSwitcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.trading.lifecycle.TradingLifecycleObserver
import app.phoenix.listener.PhoenixEventListener
import app.loading.CombinedLoadingState
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.profile.ProfileSyncManager
import app.auth.popup.TabManager

class PaymentStatusController(
    private val scope: CoroutineScope,
    private val statusPrefs: UserStatusPreferences,
    private val authManager: ProfileSyncManager,
    private val statusUseCase: StatusUseCase,
    private val currentAccountValidator: TradingAccountSwitcher,
    private val phoenixServiceConnector: PhoenixSocketConnection,
    private val tabManager: TabManager,
    private val userAnalyticProperties: ChartAnalyticsReporter,
    private val asyncPreloadingUseCase: CombinedLoadingState
) : TradingLifecycleObserver {
    /**
     * Kept as one field so the instance passed to addListener is the same one removed in onStop.
     */
    private val paymentListener = object : PhoenixEventListener<PaymentPhoenixEvent>(
        Topics.AccountTopic.paymentPayload
    ) {
        override fun onAction(data: PaymentPhoenixEvent) {
            handlePaymentEvent(data)
        }
    }

    /**
     * Each call starts two new collectors, which end only when the scope is cancelled.
     */
    override fun onResume() {
        statusUseCase.getUserStatusFlow()
            .onEach {
                userAnalyticProperties.reportUserStatus(it.name)
                statusPrefs.userStatusName = it.name
            }
            .launchIn(scope)

        statusUseCase.getDistinctUserStatusFlow()
            .onEach { refreshAccount() }
            .launchIn(scope)

        phoenixServiceConnector.addListener(paymentListener)
    }

    private fun refreshAccount() {
        asyncPreloadingUseCase.refreshAll()
        currentAccountValidator.onAssetSelected(tabManager.currentAsset)
    }

    private fun handlePaymentEvent(event: PaymentPhoenixEvent) {
        // The match is exact and case-sensitive, and any other reason is ignored.
        if (event.reason == "deposit") {
            authManager.startSync()
        }
    }

    override fun onStop() {
        phoenixServiceConnector.removeListener(paymentListener)
        scope.coroutineContext.cancel()
    }
}
