/*
 * Points the app at a local MockWebServer through the mimenex.server system property and accepts
 * its WebSocket upgrades, keeping the one with a vsn query as the Phoenix socket. The test runs
 * the app's startup steps and saves a session token, then waits until both ends of that socket are
 * open. It selects EURUSD, subscribes a listener and waits for a frame naming the asset. Only then
 * does it push a deal from the server side. The mapped deal must reach the listener, and closing
 * the presenter must remove it again.
 */
package social.deals

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.status.Status
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * Other traders' deals on the asset, live over the app's Phoenix socket (AppGraph.socialDealsPresenter):
 * a social_trading_deal push on the asset's topic reaches the chart listener with its rate, trend and compact
 * amount label; closing the presenter removes the deals it showed.
 */
@RunWith(AppHostRunner::class)
class SocialDealsPresenterTest {

    /**
     * The server is started once for the class and its state is touched by the server's threads
     * and the test thread, hence the concurrent lists and the volatile socket.
     */
    companion object {
        private val server = MockWebServer()
        /**
         * The mimenex.server value from before the class ran, restored afterwards, with null
         * meaning it was unset.
         */
        private var serverSetting: String? = null
        /** The server side of the app's Phoenix socket (the one that speaks vsn 2.0.0). */
        @Volatile
        private var phoenix: WebSocket? = null
        /**
         * Text frames the app sent on the Phoenix socket, searched by the test to see that the
         * asset was joined.
         */
        private val frames = CopyOnWriteArrayList<String>()
        /**
         * Server-side sockets still open; the after-class hook closes them and waits until this
         * list is empty.
         */
        private val sockets = CopyOnWriteArrayList<WebSocket>()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Only upgrade requests become sockets; every other request, REST calls
                    // included, falls through to the 404 with a JSON failure body.
                    if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
                        // The Phoenix socket is told apart from the app's other sockets by its vsn
                        // query parameter.
                        val isPhoenix = request.requestUrl!!.queryParameter("vsn") != null
                        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                            override fun onOpen(webSocket: WebSocket, response: Response) {
                                sockets += webSocket
                                if (isPhoenix) phoenix = webSocket
                            }
                            override fun onMessage(webSocket: WebSocket, text: String) {
                                if (isPhoenix) frames += text
                            }
                            // Closed or failed sockets leave the list, which is what the shutdown
                            // wait polls.
                            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets -= webSocket }
                            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets -= webSocket }
                        })
                    }
                    return MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                }
            }
            // Port 0 lets the system pick a free port on the loopback address.
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            // server.url("/") ends in a slash, which is trimmed so the property holds only scheme,
            // host and port.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // the app's sockets are closed from this side first, so the server has no open exchange left
            sockets.forEach { it.close(1000, null) }
            // Waits at most five seconds, polling every 20 ms, for the close handshakes before
            // shutting the server down.
            val deadline = System.currentTimeMillis() + 5_000
            while (sockets.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            server.shutdown()
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        // The condition is checked again after runUntil, so the test fails here if it still does
        // not hold.
        assertTrue(condition())
    }

    @Test
    fun aPushedDealIsShownAndRemovedOnClose() {
        // Robolectric is told the custom tabs service cannot be bound, so a bind attempt fails
        // rather than finding nothing to bind.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        var started = false
        // Unconfined runs the block on this thread until it first suspends; started turns true
        // only after all three steps have finished.
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
            root.configRepository.loadIfAuthorized()
            started = true
        }
        waitFor { started }
        root.tokenManager.saveToken("session-token")
        // the app's side of the socket is open too, so what it sends next is not dropped
        val connected = CoroutineScope(Dispatchers.Unconfined).launch { root.connectionManager.awaitConnected() }
        // Both ends must be up: phoenix is set in the server's onOpen, and connected completes
        // when awaitConnected returns.
        waitFor { phoenix != null && connected.isCompleted }

        root.graph.tabManager.selectAsset(BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
            status = Status("free", "free", Status.Criteria(null, 0, null), null),
            enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
        ))
        val added = CopyOnWriteArrayList<SocialDeal>()
        val removed = CopyOnWriteArrayList<String>()
        val presenter = root.graph.socialDealsPresenter
        presenter.subscribe(object : DealsListener {
            override fun onDealAdded(vo: SocialDeal) { added += vo }
            override fun onDealRemoved(uuid: String) { removed += uuid }
        })
        // A frame naming EURUSD shows that the app has sent its message for the asset, so a push
        // on that topic can be routed.
        waitFor { frames.any { "EURUSD" in it } }

        // The push uses the asset's topic and the social_trading_deal event, and its payload
        // carries the uuid, bet, trend and rate checked below.
        phoenix!!.send(
            """{"topic":"asset:EURUSD","event":"social_trading_deal","ref":null,"payload":{"asset_ric":"EURUSD",""" +
                """"uuid":"s1","bet":250000,"currency_unit":"$","trend":"put","entrie_rate":1.0842,""" +
                """"entrie_created_at":"2026-12-16T14:00:00Z","expire_at":"2099-01-01T00:00:00Z"}}"""
        )
        waitFor { added.isNotEmpty() }
        val deal = added.single()
        assertEquals("s1", deal.uuid)
        assertEquals(Trend.PUT, deal.trend)
        assertEquals(1.0842, deal.rate, 0.0)
        // A bet of 250000 with the $ unit is shown as $2,500, so the amount is read in hundredths
        // and grouped with commas.
        assertEquals("\$2,500", deal.amount)

        presenter.close()
        // close must report every deal it showed through onDealRemoved, here only s1; dispose is
        // called only after that removal is seen.
        waitFor { removed.isNotEmpty() }
        assertEquals(listOf("s1"), removed)
        presenter.dispose()
    }
}
