/*
 * Drives the splash screen by turning the core startup callbacks into a stream of SplashState
 * events and a loading-progress value for observers. bindActivity starts the flow: connect
 * registers connectionListener on the core before awaitReadyWithTimeout, and each callback is
 * forwarded to one presenter handler. Progress lives in a StateFlow. It is reset on reconnect or
 * error, advanced in steps, and set to 100 on completion. Once the core is ready, the presenter
 * checks the available trading tools and then the stored token to route to TRADING or
 * AUTHORIZATION, stopping the matching stopwatch started in startSplashTasks.
 */
package app.splash

import android.app.Activity
import solbeVia.bufferedSharedFlow
import solbeVia.FlowDelegates
import app.loading.state.ForceUpdateState
import app.loading.state.TradingAvailabilityState
import app.loading.state.TradingHaltState
import app.loading.state.UpdateState
import app.metrics.ScreenStopwatches
import app.metrics.Stopwatch
import app.network4.ConnectionManager
import app.playservices.GooglePlayServicesChecker
import app.startup.CoreBootstrapper
import app.startup.InitFailureType
import app.startup.StartupObserver
import app.misarex.restriction.ElleLorUseCase
import auth.token2.TokenManager
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class SplashPresenter(
    private val core: CoreBootstrapper,
    private val profiler: ScreenStopwatches,
    private val appAnalytics: AnalyticsTracker,
    private val authTokenUseCase: TokenManager,
    private val connectionManager: ConnectionManager,
    private val tradingToolsAvailabilityUseCase: ElleLorUseCase,
    private val userAnalyticProperties: ChartAnalyticsReporter,
    private val googlePlayServicesHelper: GooglePlayServicesChecker,
) : ArticleHost {


    /**
     * Progress in percent; the delegated loadingProgress reads and writes through this flow, so
     * each assignment reaches getProgressClient collectors.
     */
    private val progressState = MutableStateFlow(0f)
    private var loadingProgress by FlowDelegates.stateFlowProperty(progressState)
    /**
     * Last UpdateState passed to onConnectionStateChanged, or null until the first one arrives.
     */
    private var currentState: UpdateState? = null

    /**
     * States are one-off events pushed with tryEmit in setState rather than a held value.
     */
    private val stateEvents = bufferedSharedFlow<SplashState>()
    override fun getArticleLinkClient(): Flow<SplashState> = stateEvents

    override fun getProgressClient(): Flow<Float> = progressState

    override fun getCurrentArticle(): UpdateState? = currentState

    private var splashScreenTask: Stopwatch? = null
    private var authSplashTask: Stopwatch? = null

    /**
     * Each core startup callback forwards to exactly one presenter handler; onRetry is routed to
     * the Google Play services check.
     */
    private val connectionListener = object : StartupObserver {
        override fun onStart() {
            onReconnecting()
        }

        override fun onFinish() {
            advanceLoadingProgress()
        }

        override fun onCancel() {
            onReconnectTimeout()
        }

        override fun onRetry() {
            onGooglePlayServicesUnavailable()
        }

        override fun onError(error: InitFailureType, cause: Throwable) {
            onConnectionError(error, cause)
        }

        override fun onComplete() {
            onLoadingComplete()
        }

        override fun onStateChanged(state: UpdateState) {
            onConnectionStateChanged(state)
        }
    }

    /**
     * Loading starts only when needsInstallOrUpdate returns true; otherwise the error dialog is
     * shown on the given activity and nothing else happens.
     */
    override fun bindActivity(activity: Activity) {
        if (googlePlayServicesHelper.needsInstallOrUpdate()) {
            connect()
        } else {
            googlePlayServicesHelper.showErrorDialog(activity)
        }
    }

    override fun reload() {
        appAnalytics.trackSplashScreenTryAgain()
        startLoading()
    }

    /**
     * If the core is already ready, no listener is registered and no loading runs, so routing goes
     * straight to the trading-tools and token checks.
     */
    private fun connect() {
        if (core.isReady) {
            checkTradingPlatforms()
        } else {
            // The listener must be set before awaitReadyWithTimeout so that the startup callbacks
            // reach this presenter.
            core.setCallback(connectionListener)
            startLoading()
        }
    }

    private fun startLoading() {
        startSplashTasks()
        core.awaitReadyWithTimeout()
    }

    /**
     * Both stopwatches restart on every load, reloads included, and checkAuthorization later stops
     * only the one matching the outcome.
     */
    private fun startSplashTasks() {
        authSplashTask = profiler.unauthorizedSplashScreen()
        authSplashTask?.start()
        val taskId = if (authTokenUseCase.hasToken()) {
            "screen_authorized_splashscreen"
        } else {
            "screen_authorized_splashscreen_after_auth"
        }
        splashScreenTask = profiler.stopwatch(taskId)
        splashScreenTask?.start()
    }

    /**
     * Forces progress to 100 before routing, whatever step count was reached.
     */
    fun onLoadingComplete() {
        completeLoading()
        checkTradingPlatforms()
    }

    private fun checkTradingPlatforms() {
        // An empty tool list reports analytics and ends on NO_AVAILABLE_TRADING_PLATFORM without
        // reaching the authorization check.
        if (tradingToolsAvailabilityUseCase.getAvailableTradingTools().isNotEmpty()) {
            checkAuthorization()
        } else {
            updateTradingToolsProperties()
            setState(SplashState.NO_AVAILABLE_TRADING_PLATFORM)
        }
    }

    fun onConnectionStateChanged(state: UpdateState) {
        currentState = state
        if (state is ForceUpdateState) {
            setState(SplashState.FORCE_UPDATE)
        } else if (state is TradingHaltState) {
            setState(SplashState.TRADING_HALT)
        } else if (state is TradingAvailabilityState && state.updateStrategy?.isReviewerModeEnabled() == true) {
            setState(SplashState.NEED_UPDATE)
        } else {
            setState(SplashState.BRAND_WARM_UP)
        }
    }

    fun onGooglePlayServicesUnavailable() {
        // A non-fatal error emits no state, so the screen keeps whatever it last showed.
        if (googlePlayServicesHelper.isServiceErrorFatal()) {
            setState(SplashState.NEED_GOOGLE_PLAY_SERVICES_INSTALL)
        }
    }

    fun onReconnectTimeout() {
        resetLoadingProgress()
        setState(SplashState.NEED_RECONNECTION)
    }

    fun onReconnecting() {
        resetLoadingProgress()

        setState(SplashState.RECONNECTING)
    }

    fun onConnectionError(error: InitFailureType, cause: Throwable) {
        resetLoadingProgress()

        setState(SplashState.NEED_RECONNECTION)
        appAnalytics.trackAppLoadingFail(cause, error)
    }

    private fun setState(state: SplashState) {
        stateEvents.tryEmit(state)
    }

    private fun checkAuthorization() {
        if (authTokenUseCase.hasToken()) {
            setState(SplashState.TRADING)
            splashScreenTask?.stop()
        } else {
            // Without a token, the sockets are dropped and the core set offline before
            // AUTHORIZATION is emitted.
            disconnectCore()
            setState(SplashState.AUTHORIZATION)
            authSplashTask?.stop()
        }
    }

    private fun disconnectCore() {
        connectionManager.disconnectSockets()
        core.setOffline()
    }

    private fun updateTradingToolsProperties() {
        userAnalyticProperties.reportTradingTools(tradingToolsAvailabilityUseCase.getAvailableTradingTools())
        userAnalyticProperties.reportPaymentsDisabled(false)
    }

    /**
     * LOADING is emitted only on the first step from zero. Each call then adds 100/13 ≈ 7.69, so
     * after 13 calls progress is about 100.
     */
    fun advanceLoadingProgress() {
        if (loadingProgress == 0f) {
            setState(SplashState.LOADING)
        }
        loadingProgress = loadingProgress + 100f / LOADING_STEPS
    }

    fun completeLoading() {
        loadingProgress = 100f
    }

    fun resetLoadingProgress() {
        loadingProgress = 0f
    }

    companion object {
        private const val LOADING_STEPS = 13
    }
}
