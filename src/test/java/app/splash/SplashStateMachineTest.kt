/*
 * Feeds the splash presenter from the app's component with connection states and loading events,
 * then checks the SplashState sequence it emits and its progress value. recordStates collects on
 * an unconfined coroutine, so each state lands in the list during the call that emits it.
 */
package app.splash

import com.mimenex.trading.AppHostRunner
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.loading.state.ForceUpdateState
import app.loading.state.TradingAvailabilityState
import app.loading.state.TradingHaltState
import app.redirect.ReviewerModeGate
import app.startup.InitFailureType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The splash's state machine, on the presenter the application's component made. */
@RunWith(AppHostRunner::class)
class SplashStateMachineTest {

    /**
     * Read again on each access, so a test always gets the presenter of the component the provider
     * holds at that moment.
     */
    private val splash: SplashPresenter
        get() = (MainComponentProvider.requireValue() as TradingComponent).splashPresenter

    private fun SplashPresenter.recordStates(): List<SplashState> {
        val states = mutableListOf<SplashState>()
        // The collector job is never cancelled; it keeps appending for as long as the flow emits.
        CoroutineScope(Dispatchers.Unconfined).launch { getArticleLinkClient().collect { states += it } }
        return states
    }

    /**
     * Fixes both reviewer flags; isReviewer is always the inverse of isNotReviewerMode.
     */
    private class Strategy(private val reviewerMode: Boolean, override val isNotReviewerMode: Boolean) : ReviewerModeGate {
        override fun isReviewerModeEnabled() = reviewerMode
        override val isReviewer = !isNotReviewerMode
        override fun start() {}
    }

    @Test
    fun updateStatesPickTheirScreens() {
        val splash = splash
        val states = splash.recordStates()

        splash.onConnectionStateChanged(ForceUpdateState(Strategy(reviewerMode = false, isNotReviewerMode = true)))
        splash.onConnectionStateChanged(TradingHaltState)
        // With a reviewer-mode strategy this maps to NEED_UPDATE, and with null to BRAND_WARM_UP,
        // as the assertion below expects.
        splash.onConnectionStateChanged(TradingAvailabilityState(Strategy(reviewerMode = true, isNotReviewerMode = false)))
        splash.onConnectionStateChanged(TradingAvailabilityState(null))

        assertEquals(
            listOf(SplashState.FORCE_UPDATE, SplashState.TRADING_HALT, SplashState.NEED_UPDATE, SplashState.BRAND_WARM_UP),
            states,
        )
        // The last state passed in is kept as the current one.
        assertEquals(TradingAvailabilityState(null), splash.getCurrentArticle())
    }

    @Test
    fun progressShowsLoadingOnceAndResetsOnError() {
        val splash = splash
        val states = splash.recordStates()
        val progress = splash.getProgressClient() as StateFlow<Float>

        splash.onReconnecting()
        splash.advanceLoadingProgress()
        splash.advanceLoadingProgress()
        // Two advances after reconnecting leave 200/13, about 15.38.
        assertEquals(200f / 13, progress.value, 0.001f)
        splash.onConnectionError(InitFailureType.TIMEOUT_FAILED, IllegalStateException("no server"))

        assertEquals(0f, progress.value, 0f)
        // LOADING shows once although progress advanced twice, and the error moves the screen to
        // NEED_RECONNECTION.
        assertEquals(listOf(SplashState.RECONNECTING, SplashState.LOADING, SplashState.NEED_RECONNECTION), states)
    }
}
