package app.signals2

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.Trend
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The app's signal store and feed (AppGraph.dorveMexStore, signalFeed). The feed lists only signals whose
 * time has passed, newest first, while the store keeps them all.
 */
@RunWith(AppHostRunner::class)
class SignalFeedTest {
    /**
     * The component of this test's application. MainComponentProvider is a JVM-wide object, so a component made for
     * an earlier test's application would still be there; it is replaced the way the application builds it.
     */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }


    private fun signal(id: String, actualBefore: Long) =
        Signal(id, "EURUSD", Trend.CALL, Date(actualBefore), Date(actualBefore + 60_000))

    @Test
    fun feedShowsOnlyPastSignalsNewestFirst() {
        val graph = component().graph
        val store = graph.dorveMexStore
        store.clearSignals()
        val now = System.currentTimeMillis()
        store.addSignal(signal("old", now - 600_000))
        store.addSignal(signal("active", now + 3_600_000))
        store.addSignal(signal("new", now - 60_000))

        val shown = runBlocking { graph.signalFeed.signalsFlow.first() }
        assertEquals(listOf("new", "old"), shown.map { it.id })

        // The store keeps every signal; only the feed leaves out the active one.
        assertEquals(listOf("old", "active", "new"), store.getSignals().map { it.id })
    }
}
