/*
 * Wraps an mTLS WebSocket connection: it sends subscribe and unsubscribe requests as JSON and
 * turns incoming JSON replies into events for a single listener. Subscriptions asked for while
 * disconnected are kept in pendingRics. onBeforeConnect hands them to subscribeRics after sending
 * a ReconnectRequest. Each incoming message is parsed into an AppServiceResponse. A success is
 * dispatched by each entry's action, and a failure is reported as an ERROR event carrying its
 * errors. setListener replaces any earlier listener, and events that arrive with no listener set
 * are dropped.
 */
package app.socket

import logging.LogConfig
import reporting.ErrorReporter
import app.quotes.socket.ReconnectRequest
import app.quotes.socket.SubscribeRequest
import app.quotes.socket.UnsubscribeRequest
import com.mimenex.trading.data.converters.JsonConverter
import com.mimenex.trading.data.rest.api.response.AppServiceResponse
import com.mimenex.trading.data.types.AppServiceData
import app.socket.mtls.AbstractWebSocketClient
import app.socket.mtls.SocketEvent
import app.socket.mtls.MtlsWebSocketClient

class AppSocketClient(
    logConfig: LogConfig,
    webSocketWrapper: MtlsWebSocketClient,
    private val jsonConverter: JsonConverter,
) : AbstractWebSocketClient(logConfig, webSocketWrapper) {

    private var listener: SocketEventListener? = null
    /**
     * A set, so a ric subscribed twice while disconnected is buffered only once.
     */
    private val pendingRics = mutableSetOf<String>()

    /**
     * The ReconnectRequest goes out before any buffered subscriptions are handed on.
     */
    override fun onBeforeConnect() {
        sendHeartbeat()
        flushPendingRics()
    }

    fun subscribe(ric: String) = subscribeRics(listOf(ric))

    override fun onMessage(message: String) {
        // Empty bodies and the literal text null are dropped without parsing or reporting.
        if (message.isEmpty() || message == "null") return
        val asResponse = try {
            jsonConverter.fromJson(message, AppServiceResponse::class.java)
        } catch (exception: Exception) {
            // A message that fails to parse goes to ErrorReporter only; the listener hears
            // nothing.
            ErrorReporter.log(exception)
            return
        }
        if (asResponse.success) {
            dispatchServiceData(asResponse.data)
        } else {
            listener?.onEvent(SocketEvent.ERROR, asResponse.errors)
        }
    }

    fun setListener(listener: SocketEventListener) {
        this.listener = listener
    }

    fun unsubscribe(ric: String) = unsubscribeRics(listOf(ric))

    private fun flushPendingRics() {
        if (pendingRics.isNotEmpty()) {
            subscribeRics(pendingRics.toList())
            pendingRics.clear()
        }
    }

    private fun sendHeartbeat() = super.sendMessage(jsonConverter.toJson(ReconnectRequest()))

    /**
     * Action values other than the three below are ignored. An assets entry with three assets
     * yields three separate RECEIVED_DATA events.
     */
    private fun dispatchServiceData(appServiceData: List<AppServiceData>) {
        appServiceData.forEach { data ->
            when (data.action) {
                // Subscriptions to maintenance channels are not reported to the listener
                "subscribe" -> if (MaintenanceChannelFilter.accepts(data))
                    listener?.onEvent(SocketEvent.SUBSCRIBED, data.field)
                "assets" -> data.assets.forEach { listener?.onEvent(SocketEvent.RECEIVED_DATA, it) }
                "reconnect_request" -> listener?.onEvent(SocketEvent.RECONNECT_REQUEST, Unit)
            }
        }
    }

    fun unsubscribeRics(rics: List<String>) {
        // Dropping the rics from the buffer stops a later connect from subscribing them; the
        // unsubscribe message itself is sent whether or not the socket is connected.
        pendingRics.removeAll(rics)
        val newRequest = UnsubscribeRequest(rics)
        super.sendMessage(jsonConverter.toJson(newRequest))
    }

    /**
     * Sends at once when connected; otherwise it only buffers the rics for onBeforeConnect.
     */
    private fun subscribeRics(rics: List<String>) {
        if (isConnected()) {
            val newRequest = SubscribeRequest(rics)
            super.sendMessage(jsonConverter.toJson(newRequest))
        } else {
            pendingRics.addAll(rics)
        }
    }
}
