/*
 * Checks the market repository against a local MockWebServer that the app reaches through the
 * "mimenex.server" system property, which is set before the tests and put back after them. The
 * test loads the remote config and cookies as a start of the app does, saves a token, loads the
 * benefits, buys one and reads back the recorded buy request. It then builds a second repository
 * over a fresh MarketStorage while the benefits path answers 500, and checks that the list from
 * the first load is still reported. Suspending calls run on an Unconfined coroutine while the main
 * looper is idled until they finish.
 */
package com.mimenex.trading.modules.market

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.market.factory.MarketFactory
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.MarketBenefit
import com.mimenex.trading.data.types.PurchasedMarketStrategy
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
 * The market's benefits come from the server (v1/benefits) and are kept on the device (MarketStorage), so
 * they stay when the server later fails; buying a strategy (v1/benefits/buy) records it as purchased.
 */
@RunWith(AppHostRunner::class)
class MarketRepositoryTest {

    companion object {
        private lateinit var server: MockWebServer
        private var previousServer: String? = null
        /**
         * Written by the test thread and read by the dispatcher on MockWebServer's own thread,
         * hence volatile; false makes the benefits path answer 500.
         */
        @Volatile
        private var benefitsUp = true

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            // Requests are routed by encoded path alone, so the method and query do not matter;
            // any path not listed gets 404.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                    "/benefit-market/v1/benefits" -> if (benefitsUp) json(
                        """{"success":true,"data":[{"benefit_type":"STRATEGY","id":"s1","name":"fuji_strategy","price":300}]}"""
                    ) else MockResponse().setResponseCode(500)
                    "/benefit-market/v1/benefits/buy" -> json("""{"success":true,"data":{}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
            // Port 0 lets the system pick a free loopback port; server.url("/") then carries the
            // port that was chosen.
            server.start(InetAddress.getLoopbackAddress(), 0)
            // The earlier value is kept so stopServer can restore it, or clear the property when
            // there was none.
            previousServer = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString())
        }

        private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            previousServer?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
        }
    }

    /** Runs a suspending call of the app and idles the main looper in bounded steps until it is done. */
    private fun run(block: suspend () -> Unit) {
        // A throwable from the block is caught here and rethrown on the test thread after the
        // wait, so a failed call fails this test directly.
        var failure: Throwable? = null
        // Unconfined runs the block on the calling thread up to its first suspension; later steps
        // resume wherever they are resumed, including main-looper work that runUntil drives.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        // A captured failure is rethrown before the completion check, so a real error is reported
        // instead of a bare "still running".
        failure?.let { throw it }
        check(job.isCompleted) { "still running" }
    }

    @Test
    fun benefitsAreKeptOnTheDeviceAndABoughtStrategyIsRecorded() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: the REST services for the server
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        root.tokenManager.saveToken("session-token")
        val repository = root.graph.marketRepository
        // Mirrors the stub's JSON field for field: type "STRATEGY", id "s1", name "fuji_strategy",
        // price 300.
        val fuji = MarketBenefit("STRATEGY", "s1", "fuji_strategy", 300)

        var loaded: List<MarketBenefit>? = null
        run { loaded = repository.loadMarketBenefits() }
        assertEquals(listOf(fuji), loaded)

        run { repository.purchaseStrategy("s1", "fuji_strategy") }
        assertEquals(listOf(PurchasedMarketStrategy("fuji_strategy")), repository.purchasedMarketStrategies)
        // The body must be exactly {"id":"s1"}, so only the id passed to purchaseStrategy goes to
        // the server and the name does not.
        assertEquals("""{"id":"s1"}""", server.takeRequestFor("/benefit-market/v1/benefits/buy").body.readUtf8())

        // a later start of the app, built as the graph builds it, with the server failing: the kept list stays
        benefitsUp = false
        // Uses the graph's context and loader with a new MarketStorage, as a new start of the app
        // would build it, so the list it reports is not held in the first repository's memory.
        val restarted = MarketFactory.createMarketRepository(root.context, root.graph.marketLoader, MarketStorage(root.context, root.gson))
        var failure: Throwable? = null
        // The load is expected to fail now that the stub answers 500; runCatching keeps the
        // exception, so benefitsState can still be checked afterwards.
        run { failure = runCatching { restarted.loadMarketBenefits() }.exceptionOrNull() }
        assertTrue(failure != null)
        assertEquals(listOf(fuji), restarted.benefitsState.value)
    }

    /**
     * Earlier requests such as config, cookies and benefits are taken and dropped until one with
     * the path arrives; takeRequest without a timeout blocks, so a request that never comes would
     * hang the test.
     */
    private fun MockWebServer.takeRequestFor(path: String): RecordedRequest {
        while (true) {
            val request = takeRequest()
            if (request.requestUrl!!.encodedPath == path) return request
        }
    }
}
