/*
 * Builds the status-side consumers of StatusViewModel. These are a TradingAccessGate that combines
 * tabs, remote config, payment availability and reviewer mode, a StatusSocketHandler, and a
 * PaymentStatusController. Each of the three factories takes a StatusViewModel. The socket handler
 * and the controller also both receive an AppCoroutineScope and a PhoenixSocketConnection. None of
 * the functions keeps state, and each call constructs a new object from the arguments it is given.
 */
package app.status.di

import RenbeTo.TradingAccountSwitcher
import app.auth.popup.TabManager
import app.loading.CombinedLoadingState
import app.payments2.PaymentAvailabilityConfig
import app.phoenix.socket.PhoenixSocketConnection
import app.profile.ProfileSyncManager
import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeChecker
import app.coroutines.AppCoroutineScope
import app.status.PaymentStatusController
import app.status.StatusSocketHandler
import app.status.StatusViewModel
import app.status.TradingAccessGate
import app.status.UserStatusPreferences
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter

object StatusProviders {
    /**
     * Returns a TradingAccessGate, not a view model type. The five inputs are handed to its
     * constructor in the same order they are received here.
     */
    fun provideStatusViewModel(
        tabManager: TabManager,
        remoteConfigLoader: RemoteConfig,
        statusUseCase: StatusViewModel,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker
    ): TradingAccessGate {
        return TradingAccessGate(
            tabManager,
            remoteConfigLoader,
            statusUseCase,
            paymentsAvailabilityConfig,
            reviewerModeAvailabilityUseCase,
        )
    }

    /**
     * Passes the coroutine scope along with the socket connection so the handler can run work on
     * that scope.
     */
    fun provideStatusSocketHandler(
        scope: AppCoroutineScope,
        phoenixSocketConnection: PhoenixSocketConnection,
        statusUseCase: StatusViewModel
    ): StatusSocketHandler {
        return StatusSocketHandler(
            scope, phoenixSocketConnection, statusUseCase
        )
    }

    /**
     * Nine dependencies go to the PaymentStatusController constructor positionally, in its
     * declared order. Reordering them there requires matching this call.
     */
    fun provideStatusCoordinator(
        scope: AppCoroutineScope,
        statusPrefs: UserStatusPreferences,
        authManager: ProfileSyncManager,
        statusUseCase: StatusViewModel,
        currentAccountValidator: TradingAccountSwitcher,
        phoenixServiceConnector: PhoenixSocketConnection,
        tabManager: TabManager,
        userAnalyticProperties: ChartAnalyticsReporter,
        asyncPreloadingUseCase: CombinedLoadingState
    ): PaymentStatusController {
        return PaymentStatusController(
            scope,
            statusPrefs,
            authManager,
            statusUseCase,
            currentAccountValidator,
            phoenixServiceConnector,
            tabManager,
            userAnalyticProperties,
            asyncPreloadingUseCase
        )
    }
}
