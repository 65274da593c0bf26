/*
 * Runs the app's component against a loopback MockWebServer, reached through the mimenex.server
 * system property, and records every frame the app sends on its Phoenix socket. The test starts
 * the app as its splash would, saves a token and waits for the socket. It then joins asset:GBPUSD
 * and answers that join with an error reply. After leaving the topic it lets app time run past the
 * retry delay and expects the join to have been sent just once. The server and the property are
 * set up once per class and restored after it.
 */
package com.mimenex.trading.data.websockets.phoenix.topic

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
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
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's topics over its Phoenix socket (TradingComponent.topicManager): a topic whose join the server refuses
 * is joined again after five seconds, until the topic is left.
 */
@RunWith(AppHostRunner::class)
class TopicManagerTest {

    companion object {
        private val server = MockWebServer()
        /**
         * Holds the property's earlier value so stopServer can put it back.
         */
        private var serverSetting: String? = null
        /** The server side of the app's Phoenix socket (the one that speaks vsn 2.0.0). */
        @Volatile
        private var phoenix: WebSocket? = null
        /**
         * Written from the web socket listeners while the test thread filters them, hence a
         * copy-on-write list.
         */
        private val frames = CopyOnWriteArrayList<JSONObject>()
        private val sockets = CopyOnWriteArrayList<WebSocket>()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Only socket upgrades are served. The Phoenix socket is told apart by its vsn
                    // query parameter; other sockets are accepted, but their frames are not
                    // recorded.
                    if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
                        val isPhoenix = request.requestUrl!!.queryParameter("vsn") != null
                        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                            override fun onOpen(webSocket: WebSocket, response: Response) {
                                sockets += webSocket
                                if (isPhoenix) phoenix = webSocket
                            }
                            override fun onMessage(webSocket: WebSocket, text: String) {
                                if (isPhoenix) frames += JSONObject(text)
                            }
                            // Dropping closed or failed sockets lets stopServer wait until the
                            // list is empty.
                            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets -= webSocket }
                            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets -= webSocket }
                        })
                    }
                    // Every request that is not a socket upgrade gets a 404 with a failure body.
                    return MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                }
            }
            // Port 0 lets the system pick a free port; server.url then gives the address actually
            // used.
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            // server.url("/") ends in a slash, which trimEnd removes before the address is stored.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // the app's sockets are closed from this side first, so the server has no open exchange left
            sockets.forEach { it.close(1000, null) }
            // Waits at most five seconds, checking every 20 ms, for onClosed or onFailure to empty
            // the list before shutdown.
            val deadline = System.currentTimeMillis() + 5_000
            while (sockets.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            server.shutdown()
            val setting = serverSetting
            // Restores the earlier value, or clears the property if there was none.
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /**
     * If runUntil reaches its 10_000 limit with the condition still false, assertTrue fails the
     * test there.
     */
    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    /**
     * A frame matches only when both its event and its topic fields equal the ones asked for.
     */
    private fun sent(event: String, topic: String) = frames.filter { it.optString("event") == event && it.optString("topic") == topic }

    @Test
    fun aRefusedTopicIsNotJoinedAgainOnceLeft() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        var started = false
        // Unconfined starts the block on this thread. started becomes true only after all three
        // start-up steps finish, and waitFor keeps the test waiting until then.
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
            root.configRepository.loadIfAuthorized()
            started = true
        }
        waitFor { started }
        root.tokenManager.saveToken("session-token")
        // the app's side of the socket is open too, so what it sends next is not dropped
        val connected = CoroutineScope(Dispatchers.Unconfined).launch { root.connectionManager.awaitConnected() }
        // Both ends must be ready: the server holds the Phoenix socket, and the app's
        // connectionManager reports that it is connected.
        waitFor { phoenix != null && connected.isCompleted }

        root.topicManager.subscribeToTopic("asset", "GBPUSD")
        waitFor { sent("phx_join", "asset:GBPUSD").isNotEmpty() }
        // Exactly one join has been sent so far. Its ref is put into the error reply so the app
        // ties the refusal to this join.
        val join = sent("phx_join", "asset:GBPUSD").single()
        phoenix!!.send(
            """{"topic":"asset:GBPUSD","event":"phx_reply","ref":${join.getLong("ref")},""" +
                """"payload":{"status":"error","response":{}}}"""
        )
        // the refusal is read and its retry set for five seconds later
        ServerRule.runApp(1_000)

        // The topic is left before the five-second retry would fire.
        root.topicManager.unsubscribeFromTopic("asset", "GBPUSD")
        waitFor { sent("phx_leave", "asset:GBPUSD").isNotEmpty() }
        // Eight seconds of app time runs past the retry delay, so a retry that was not cancelled
        // would have sent a second join.
        ServerRule.runApp(8_000)
        assertEquals(1, sent("phx_join", "asset:GBPUSD").size)
    }
}
