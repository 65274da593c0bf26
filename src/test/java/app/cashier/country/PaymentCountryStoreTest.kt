/*
 * Checks paymentCountryStore against a class-wide MockWebServer that answers only the
 * payment-countries endpoint and counts its hits in countryRequests. The test loads the countries
 * twice and checks both the codes and the count, then selects a country and reads the store's
 * flow. A local run helper launches each suspend step on an unconfined scope and fails the test on
 * a timeout or on an exception caught by the scope's handler.
 */
package app.cashier.country

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
import com.mimenex.trading.ServerRule

/**
 * The deposit screen's country field (AppGraph.paymentCountryStore): the payment countries are loaded from
 * the payments API once (repeated codes collapse), not again while they are known; the chosen country is kept.
 */
@RunWith(AppHostRunner::class)
class PaymentCountryStoreTest {

    companion object {
        private val server = MockWebServer()
        /**
         * Atomic because the dispatcher runs on the server's threads while the test thread reads
         * it; there is one counter for the whole class, so any other test hitting this endpoint
         * would change the expected count.
         */
        private val countryRequests = AtomicInteger()
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath.endsWith("/v2/payments/countries")) {
                        countryRequests.incrementAndGet()
                        // TR appears twice, so a store that collapses repeats holds two codes, TR
                        // and BR.
                        MockResponse().setBody("""{"success":true,"data":[{"attributes":{"iso":"TR"}},{"attributes":{"iso":"BR"}},{"attributes":{"iso":"TR"}}]}""")
                    } else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    @Test
    fun theCountriesAreLoadedOnceAndTheChoiceIsKept() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        var failure: Throwable? = null
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        fun run(what: String, block: suspend () -> Unit) {
            val job = scope.launch { block() }
            ServerRule.runUntil(10_000) { job.isCompleted }
            // An exception thrown in the block reaches the handler, not the launcher, so it is
            // rethrown here wrapped in an AssertionError.
            failure?.let { throw AssertionError(it) }
            assertTrue(what, job.isCompleted)
        }
        try {
            run("setup") { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            root.tokenManager.saveToken("session-token")
            val store = root.graph.paymentCountryStore

            // The first call requests the endpoint, so countryRequests becomes 1.
            run("countries") { store.ensureCountriesLoaded() }
            assertEquals(setOf("TR", "BR"), store.countryIsos)
            // A second call with the countries already known; the count staying at 1 shows that no
            // new request was made.
            run("countries again") { store.ensureCountriesLoaded() }
            assertEquals(1, countryRequests.get())

            // BR is one of the loaded codes, and the flow holds it immediately after selectCountry
            // returns.
            store.selectCountry("BR")
            assertEquals("BR", store.countryIsoFlow.value)
        } finally {
            scope.cancel()
        }
    }
}
