/*
 * Runs the socket client through ObservableWebSocketClient and ConnectionManager against local
 * servers: one that accepts, one that refuses with 403, and a bare socket that never answers. A
 * listener appends each callback to seen. After reconnects and failed opens, each test compares
 * that log and the server's open client count.
 */
package app.websocket

import android.app.Application
import app.network4.ConnectionManager
import app.network4.SocketDisconnectException
import app.socket.awaitFrame
import app.socket.awaitUntil
import app.socket.connectAsync
import app.socket.json
import app.socket.networkState
import app.socket.quotesSocketClient
import app.socket.sockets
import app.socket.mtls.ObservableWebSocketClient
import app.socket.mtls.RequestFailedException
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import realtime.connection.ConnectionListener

/** The rules: reconnects use the fallback strategy, and a socket's loss reaches the listeners only when none is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketFallbackTest {

    private val server = LocalWebSocketServer()
    private val refusing = LocalWebSocketServer(refuseWith = 403)
    /**
     * createRequest reads this at each open, so assigning it retargets only the sockets opened
     * afterwards.
     */
    private var url = server.url
    private val client = quotesSocketClient()
    private val connection = object : ObservableWebSocketClient(client) {
        override fun createRequest() = Request.Builder().url(url).build()
    }
    private val seen = mutableListOf<String>()
    private val manager = ConnectionManager(sockets(connection), networkState(), true).apply {
        connection.addListener(object : ConnectionListener {
            override fun onError(throwable: Throwable) { seen += "error" }
            // Records the strategy's class name, such as DefaultConnectionStrategy for the first
            // open and FallbackConnectionStrategy for a reconnect's socket.
            override fun onConnected(connectionStrategy: ConnectionStrategy) { seen += connectionStrategy.javaClass.simpleName }
            override fun onReconnect() { seen += "reconnect" }
            override fun onDisconnected(code: Int, reason: String) { seen += "disconnected $code" }
        })
    }

    @After
    fun stop() {
        server.close()
        refusing.close()
    }

    /**
     * Waits for the manager's connect, rethrows any failure, then waits until the server receives
     * a frame from the client.
     */
    private fun connect() {
        val connected = manager.connectAsync()
        awaitUntil { connected.isCompleted }
        runBlocking { connected.await() }.getOrThrow()
        server.awaitFrame()
    }

    /** Lets callbacks already on their way from OkHttp's threads reach the main looper. */
    private fun settle() {
        Thread.sleep(200)
        awaitUntil { true }
    }

    @Test
    fun reconnectOpensAFallbackSocketAndClosesTheOldOneWithoutADisconnect() {
        connect()
        connection.reconnect()
        assertEquals(json("""{"action":"subscribe","event_type":"reconnect_request"}"""), json(server.awaitFrame()))
        // Three entries and one open client: the fallback is connected and the old socket has been
        // closed.
        awaitUntil { seen.size == 3 && server.openClients == 1 }
        settle()

        // There is no disconnected entry, so closing the replaced socket is not reported.
        assertEquals(listOf("DefaultConnectionStrategy", "reconnect", "FallbackConnectionStrategy"), seen)
        assertTrue(manager.areAllConnected())
    }

    @Test
    fun failedFallbackIsDroppedWhileTheOldSocketStillServes() {
        connect()
        // Only the fallback goes to the refusing server; the first socket stays on the accepting
        // one.
        url = refusing.url
        connection.reconnect()
        awaitUntil { refusing.handshakes.get() == 1 }
        settle()

        // The refused fallback adds neither an error nor a disconnect.
        assertEquals(listOf("DefaultConnectionStrategy", "reconnect"), seen)
        assertTrue(manager.areAllConnected())
    }

    @Test
    fun failedFallbackIsNotReportedWhileTheFirstSocketIsStillOpening() {
        // A listening socket that never accepts: the client's TCP connect can complete, but no
        // upgrade answer ever comes.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { silent ->
            url = "ws://${silent.inetAddress.hostAddress}:${silent.localPort}/socket"
            connection.connect()
            url = refusing.url
            connection.reconnect()
            awaitUntil { refusing.handshakes.get() == 1 }
            settle()

            assertEquals(listOf("reconnect"), seen)
        }
    }

    @Test
    fun ofTwoSocketsOpeningTogetherTheFirstWinsAndIsReportedOnce() {
        connection.connect()
        connection.reconnect()
        // both opens reach the main looper before it runs either handler
        while (server.openClients < 2) Thread.sleep(10)
        settle()
        // One of the two sockets is closed, leaving a single open client.
        awaitUntil { server.openClients == 1 }
        settle()

        assertEquals(2, seen.size)
        assertTrue(connection.isConnected)
    }

    @Test
    fun refusedConnectFailsTheWaitWithTheUrlAndHttpCode() {
        url = refusing.url
        val connected = manager.connectAsync()
        awaitUntil { connected.isCompleted }

        // The cast fails the test unless the manager's failure is a SocketDisconnectException
        // wrapping the client's RequestFailedException.
        val error = runBlocking { connected.await() }.exceptionOrNull() as SocketDisconnectException
        assertEquals(403, (error.cause as RequestFailedException).code)
        // The request URL is kept in its http: form, which is how OkHttp stores ws: URLs.
        assertEquals(refusing.url.replace("ws:", "http:"), (error.cause as RequestFailedException).requestUrl.toString())
        // A refused first open reaches the listeners as one error and no disconnect.
        assertEquals(listOf("error"), seen)
    }
}
