/*
 * Bridges AppSocketClient events to a set of RealtimeQuote callbacks and forwards ric subscribe
 * and unsubscribe calls to that client. In init it registers itself as the client's only listener,
 * so a second QuoteSubscription on the same client takes over that slot. The connection request
 * comes from SocketRequestBuilder.buildSocketRequest through createRequest.
 */
package app.socket

import com.mimenex.trading.data.types.RealtimeQuote
import app.socket.mtls.Callback
import app.socket.mtls.SocketEvent
import com.mimenex.trading.data.types.Error
import app.socket.mtls.ObservableWebSocketClient
import okhttp3.Request

class QuoteSubscription(appSocketClient: AppSocketClient, private val socketRequestBuilder: SocketRequestBuilder) : ObservableWebSocketClient(
    appSocketClient
) {

    /**
     * A set, so registering the same callback twice still gives one call per event; this class
     * offers no way to remove one.
     */
    private val listeners = mutableSetOf<Callback<RealtimeQuote>>()
    private val socketClient = appSocketClient

    init {
        appSocketClient.setListener(::setEventData)
    }

    private fun setEventData(eventType: SocketEvent, data: Any) {
        // Other events fan out to every callback. RECONNECT_REQUEST calls reconnect() once,
        // whether or not callbacks are registered.
        if (eventType == SocketEvent.RECONNECT_REQUEST) {
            reconnect()
            return
        }
        listeners.forEach { listener ->
            when (eventType) {
                // The casts match AppSocketClient's payloads: the entry's field for SUBSCRIBED,
                // the errors for ERROR and each asset for RECEIVED_DATA.
                SocketEvent.SUBSCRIBED -> listener.onRicReceived(data as String)
                SocketEvent.ERROR -> listener.onErrors(data as? List<Error>)
                SocketEvent.RECEIVED_DATA -> listener.onData(data as RealtimeQuote)
                SocketEvent.RECONNECT_REQUEST -> Unit
            }
        }
    }

    fun addListener(listener: Callback<RealtimeQuote>) {
        listeners.add(listener)
    }

    fun subscribeRic(ric: String) = socketClient.subscribe(ric)

    fun unsubscribeRic(ric: String) = socketClient.unsubscribe(ric)

    override fun createRequest(): Request {
        return socketRequestBuilder.buildSocketRequest()
    }
}
