/*
 * Routes Phoenix socket pushes to listeners and cached shared flows, keyed by a joined topic-event
 * string, and reconnects when the server asks. Each push from the client's push listener goes
 * first to the registered listener set and then to the matching flow subject, if one exists. The
 * three maps share that key and are concurrent, so callers on any thread can add, remove or
 * subscribe.
 */
package app.phoenix.socket

import app.phoenix.listener.PhoenixEventListener
import app.socket.SocketRequestBuilder
import app.socket.mtls.ObservableWebSocketClient
import com.mimenex.trading.data.websockets.phoenix.request.BasePhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.response.BasePhoenixResponse
import com.mimenex.trading.data.websockets.phoenix.response.EmptyPhoenixData
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import solbeVia.bufferedSharedFlow
import solbeVia.onSubscriptionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class PhoenixSocketConnection(
    private val scope: CoroutineScope,
    private val phoenixSocketClient: PhoenixWebSocketClient,
    private val socketRequestBuilder: SocketRequestBuilder
) : ObservableWebSocketClient(phoenixSocketClient) {

    /**
     * With no subject for a key, a push still reaches listeners but no flow.
     */
    private val channelSubjects = ConcurrentHashMap<String, MutableSharedFlow<PhoenixData>>()
    private val eventFlows = ConcurrentHashMap<String, Flow<PhoenixData>>()
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArraySet<PhoenixEventListener<PhoenixData>>>()

    init {
        observeConnection()
        phoenixSocketClient.setPushListener(::setPhoenixResponse)
    }

    private fun setPhoenixResponse(response: BasePhoenixResponse) {
        // The joined key must equal the channelEvent strings passed to addListener and
        // getEventFlow, or the push matches nothing.
        with(Topics.Topic.join(response.topic, response.event)) {
            listeners[this]?.forEach { listeners -> listeners.onAction(response.response) }
            // tryEmit never suspends inside the push callback; its result is ignored.
            channelSubjects[this]?.tryEmit(response.response)
        }
    }

    /**
     * Every reconnect request from the server reconnects the socket, and this collection keeps its
     * flow cached for the scope's lifetime.
     */
    private fun observeConnection() {
        getEventFlow<EmptyPhoenixData>(Topics.ConnectionTopic.reconnectRequestPayload)
            .onEach { reconnect() }
            .launchIn(scope)
    }

    fun removeListener(listener: PhoenixEventListener<out PhoenixData>) {
        // An emptied set stays in the map.
        listeners[listener.channelEvent]?.remove(listener)
    }

    fun addListener(listener: PhoenixEventListener<out PhoenixData>) {
        // The cast is unchecked, so a listener's payload type must match what that event actually
        // carries.
        listeners.getOrPut(listener.channelEvent) { CopyOnWriteArraySet() }
            .add(listener as PhoenixEventListener<PhoenixData>)
    }

    // One shared flow per channel event; both cache entries are dropped by the subscription-change callback
    fun <T : PhoenixData> getEventFlow(channelEvent: String): Flow<T> {
        // Repeated calls return the same flow until the subscription-change callback removes both
        // entries; the next call then builds new ones.
        return eventFlows.getOrPut(channelEvent) {
            channelSubjects.getOrPut(channelEvent) { bufferedSharedFlow() }
                .onSubscriptionChange { channelSubjects.remove(channelEvent); eventFlows.remove(channelEvent) }
        } as Flow<T>
    }

    override fun createRequest(): Request {
        return socketRequestBuilder.buildRequest()
    }

    fun sendRequest(request: BasePhoenixRequest, listener: PhoenixEventListener<out PhoenixData>?) {
        phoenixSocketClient.sendRequest(request, listener)
    }
}
