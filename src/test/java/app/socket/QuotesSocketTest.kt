/*
 * Checks that a quotes socket client built as the app wires it connects to a local WebSocket
 * server, sends its reconnect frame and then the rics subscribed before the connection, and turns
 * a pushed message into listener events. The top-level helpers build the client, the connection,
 * the socket provider and the network state, and let the test wait on the main looper. The
 * listener writes into the shared events list only while the main looper runs, so every check
 * first waits through awaitUntil.
 */
package app.socket

import android.app.Application
import app.api2.HostConfigRepository
import app.browser.tabs.DataConversionExceptionRepository
import app.connections.SocketConnectionsProvider
import app.mtls.MtlsKeyStoreManager
import app.mtls.MtlsSocketCredentialsProvider
import app.mtls.MtlsSslContextProvider
import app.network4.ConnectionManager
import app.network4.NetworkStateRepository
import app.socket.mtls.MtlsWebSocketClient
import app.socket.mtls.ObservableWebSocketClient
import app.socket.mtls.SocketEvent as EventType
import app.websocket.LocalWebSocketServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mimenex.trading.data.converters.GsonJsonConverter
import com.mimenex.trading.data.types.RealtimeQuote
import NorraFen.RemoteConfig
import android.content.Context
import android.net.ConnectivityManager
import java.security.KeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import logging.LogConfig
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.mimenex.trading.ServerRule

/** The quotes socket opens through the mTLS socket client, replays queued rics and hands pushes to its listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuotesSocketTest {

    private val server = LocalWebSocketServer()
    private val events = mutableListOf<Pair<EventType, Any>>()
    /**
     * Records each listener call as a (type, data) pair in arrival order, so the test can assert
     * both the order and the count.
     */
    private val client = quotesSocketClient().apply { setListener { type, data -> events += type to data } }

    @After
    fun stop() = server.close()

    @Test
    fun queuedRicsFollowTheReconnectFrameAndPushesReachTheListener() {
        // Subscribing before any connection queues the ric; the test expects it to be sent only
        // after the reconnect frame.
        client.subscribe("EURUSD")
        val manager = ConnectionManager(sockets(connection(client, server.url)), networkState(), true)
        val connected = manager.connectAsync()

        // Frames are compared as parsed JSON, so key order and whitespace make no difference; each
        // awaitFrame call consumes one frame, so these two checks also fix their order.
        assertEquals(json("""{"action":"subscribe","event_type":"reconnect_request"}"""), json(server.awaitFrame()))
        assertEquals(json("""{"action":"subscribe","rics":["EURUSD"]}"""), json(server.awaitFrame()))
        // Waits on the looper until the job is done, so await only reads the result; getOrThrow
        // rethrows any failure that connectAsync caught.
        awaitUntil { connected.isCompleted }
        runBlocking { connected.await() }.getOrThrow()

        // Three entries: a subscribe for maintenance_channel, a subscribe for EURUSD, and an
        // assets entry holding one EURUSD quote with rate 1.0842.
        server.push("""{"success":true,"data":[{"action":"subscribe","field":"maintenance_channel","assets":[]},""" +
            """{"action":"subscribe","field":"EURUSD","assets":[]},{"action":"assets","field":"","assets":[""" +
            """{"ric":"EURUSD","rate":1.0842,"created_at":"2026-12-16T04:00:00Z","precision":4,"ask":1.0843,"bid":1.0841}]}]}""")
        awaitUntil { events.size >= 2 }
        assertEquals(EventType.SUBSCRIBED to "EURUSD", events[0])
        assertEquals(1.0842, (events[1].second as RealtimeQuote).rate, 0.0)
        // Exactly two events, so the maintenance_channel subscribe entry produces no listener
        // event.
        assertEquals(2, events.size)
    }
}

internal fun quotesSocketClient(): AppSocketClient {
    // load(null) starts an empty PKCS12 keystore, and dagger.Lazy delays even that until something
    // first asks for it.
    val keyStore = dagger.Lazy { KeyStore.getInstance("PKCS12").apply { load(null) } }
    val keyStoreManager = MtlsKeyStoreManager(keyStore)
    // Every getter returns its default, so the host config is built from default values only.
    val remoteConfig = object : RemoteConfig() {
        override fun getString(key: String, defaultValue: String) = defaultValue
        override suspend fun fetchConfig() = Unit
        override fun getLong(key: String, defaultValue: Long) = defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        override fun getInt() = 0
    }
    val credentials = MtlsSocketCredentialsProvider(
        HostConfigRepository(Gson(), remoteConfig), MtlsSslContextProvider(keyStoreManager, keyStore), keyStoreManager,
    )
    // Unconfined starts each coroutine on the calling thread.
    val socketClient = MtlsWebSocketClient(CoroutineScope(Dispatchers.Unconfined), credentials)
    return AppSocketClient(LogConfig(false), socketClient, GsonJsonConverter(Gson(), DataConversionExceptionRepository()))
}

/** The quotes connection as the program joins it, with the request pointing at [url]. */
internal fun connection(client: AppSocketClient, url: String) = object : ObservableWebSocketClient(client) {
    override fun createRequest() = Request.Builder().url(url).build()
}

internal fun sockets(vararg connections: ObservableWebSocketClient) = object : SocketConnectionsProvider {
    override val sockets = connections.toList()
}

/** Starts [ConnectionManager.awaitConnected] as the start does; the job ends once every socket is up (or failed). */
internal fun ConnectionManager.connectAsync() = CoroutineScope(Dispatchers.Unconfined).async { runCatching { awaitConnected() } }

internal fun networkState() = NetworkStateRepository(
    RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
)

/** Runs the main looper (where socket callbacks land) until [condition] holds. */
internal fun awaitUntil(condition: () -> Boolean) {
    // Fails with "timed out" when runUntil gives up after 10_000 without the condition holding.
    assertTrue("timed out", ServerRule.runUntil(10_000, condition))
}

/** The next text frame the server got from the app (the app writes once the main looper has run its open callback). */
internal fun LocalWebSocketServer.awaitFrame(): String {
    var frame: String? = null
    // poll returns null while no frame is queued, so the loop keeps running the looper until the
    // head frame can be taken.
    awaitUntil { frame = received.poll(); frame != null }
    return frame!!
}

/**
 * JsonElement equality compares structure, not text.
 */
internal fun json(text: String) = JsonParser.parseString(text)
