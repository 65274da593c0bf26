/*
 * Runs the app's own MarketInfoViewModel against a local MockWebServer that answers only the
 * balance path and counts those calls. The class setup points the server system property at this
 * server before the test and restores it afterwards. The test repeats the splash's start steps,
 * saves a token, then creates two view models from the app factory. The first must go from Loading
 * to Success with turnover 150000, taken from required_turnover. The second must start in Success,
 * and the server must have been asked only once in total.
 */
package marketinfo2

import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.viewModelFactoryHolder
import app.store.Result2
import com.mimenex.trading.AppHostRunner
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import marketinfo.MarketInfoState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The market info screen's view model (from the app's factory) shows loading until the coin balance comes
 * from the server (benefit-market v1/balance), then its required turnover; opened again, it shows the kept balance
 * at once without asking the server.
 */
@RunWith(AppHostRunner::class)
class MarketInfoViewModelTest {

    companion object {
        private lateinit var server: MockWebServer
        /**
         * The property value seen before this class, put back in stopServer; null means it was
         * unset.
         */
        private var previousServer: String? = null
        /**
         * Atomic, since MockWebServer dispatches on its own threads while the test thread reads
         * the count.
         */
        private val balanceCalls = AtomicInteger()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                // Only the balance path is counted and answered; its required_turnover of 150000
                // is what the state must show. Every other path gets 404.
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath == "/benefit-market/v1/balance") {
                        balanceCalls.incrementAndGet()
                        MockResponse().setHeader("Content-Type", "application/json").setBody(
                            """{"success":true,"data":{"inactive_fee_date":"2024-06-01T00:00:00.000000Z","required_turnover":150000,"currency_iso":"USD","balance":420}}"""
                        )
                    } else MockResponse().setResponseCode(404)
            }
            // Port 0 takes any free loopback port, and server.url then carries the real one.
            server.start(InetAddress.getLoopbackAddress(), 0)
            previousServer = System.getProperty("mimenex.server")
            // The base URL stored here keeps its trailing slash.
            System.setProperty("mimenex.server", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Puts back the earlier value, or clears the property when there was none, so later
            // classes see the setting they started with.
            previousServer?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
        }
    }

    /**
     * Waits through ServerRule.runUntil with a 10 000 limit, then asserts, so a timeout fails the
     * test instead of passing silently.
     */
    private fun idleUntil(done: () -> Boolean) {
        ServerRule.runUntil(10_000) { done() }
        assertTrue(done())
    }

    @Test
    fun theTurnoverComesFromTheServerOnceAndIsKept() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // Unconfined runs launched code on the calling thread until its first suspension.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            // as the splash does: the REST services for the server; then a signed-in user
            val start = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            idleUntil { start.isCompleted }
            // The token is saved after the start steps and before either view model exists.
            root.tokenManager.saveToken("session-token")

            val factory = root.viewModelFactoryHolder.factory
            val first = factory.create(MarketInfoViewModel::class.java)
            // Right after creation, before anything collects, the state is Loading.
            assertTrue(first.container.stateFlow.value is Result2.Loading)
            // Keeps a collector on the state flow while waiting for the server's answer.
            scope.launch { first.container.stateFlow.collect {} }
            idleUntil { first.container.stateFlow.value is Result2.Success }
            assertEquals(MarketInfoState(turnover = 150000), first.container.stateFlow.value.data)

            val again = factory.create(MarketInfoViewModel::class.java)
            // Checked before any collector is attached: the kept balance is already in place at
            // creation.
            assertEquals(Result2.Success(MarketInfoState(turnover = 150000)), again.container.stateFlow.value)
            scope.launch { again.container.stateFlow.collect {} }
            // Lets any work the second collector started run on the main looper before the calls
            // are counted.
            shadowOf(Looper.getMainLooper()).idle()
            // One call in total shows that the second view model did not ask the server.
            assertEquals(1, balanceCalls.get())
        } finally {
            // Cancelling the scope ends both collectors, which would otherwise never complete.
            scope.cancel()
        }
    }
}
