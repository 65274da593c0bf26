/*
 * Checks the core bootstrapper's isReady flag across opening the cashier and connectivity changes,
 * with a Recorder noting which callbacks fire.
 */
package app.startup

import com.mimenex.trading.AppHostRunner
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.loading.state.UpdateState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The core's readiness, on the bootstrapper the application's component made. */
@RunWith(AppHostRunner::class)
class CoreBootstrapperTest {

    /**
     * Appends a short tag for each callback in call order; onFinish is recorded as "part".
     */
    private class Recorder : StartupObserver {
        val events = mutableListOf<String>()
        override fun onStart() { events += "start" }
        override fun onError(error: InitFailureType, cause: Throwable) { events += "error" }
        override fun onCancel() { events += "cancel" }
        override fun onComplete() { events += "complete" }
        override fun onStateChanged(state: UpdateState) { events += "state" }
        override fun onRetry() { events += "retry" }
        override fun onFinish() { events += "part" }
    }

    @Test
    fun readyOnceOpenedAndOfflineWhenTheNetworkDrops() {
        val core = (MainComponentProvider.requireValue() as TradingComponent).coreBootstrapper
        val recorder = Recorder()
        core.setCallback(recorder)
        assertFalse(core.isReady)

        // runBlocking waits for the suspending open to finish; it should record "complete".
        runBlocking { core.openCashier() }
        assertTrue(core.isReady)

        // Going online while already ready keeps it ready and records no event.
        core.processConnectionChanged(isOnline = true)
        assertTrue(core.isReady)
        // Going offline clears readiness and triggers onRetry, giving exactly "complete" then
        // "retry".
        core.processConnectionChanged(isOnline = false)
        assertFalse(core.isReady)
        assertEquals(listOf("complete", "retry"), recorder.events)
    }
}
