/*
 * Sends Phoenix requests as JSON over an mTLS WebSocket and routes replies back by ref. Each
 * listener is stored under its request's ref before sending. A reply that carries a ref removes
 * and calls that listener, and messages without a ref go to the push listener.
 */
package app.phoenix.socket

import logging.LogConfig
import reporting.ErrorReporter
import app.phoenix.listener.PhoenixEventListener
import app.socket.mtls.AbstractWebSocketClient
import app.socket.mtls.MtlsWebSocketClient
import com.mimenex.trading.data.converters.JsonConverter
import com.mimenex.trading.data.websockets.phoenix.request.BasePhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.response.BasePhoenixResponse
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData

class PhoenixWebSocketClient(
    logConfig: LogConfig,
    webSocketWrapper: MtlsWebSocketClient,
    private val jsonConverter: JsonConverter
) : AbstractWebSocketClient(logConfig, webSocketWrapper) {

    private var pushListener: PushListener? = null
    /**
     * Entries are keyed by request ref and last until a reply with that ref arrives. A second
     * request with the same ref replaces the earlier listener.
     */
    private val pendingListeners = LinkedHashMap<Long, PhoenixEventListener<PhoenixData>>()

    fun sendRequest(phoenixBaseRequest: BasePhoenixRequest, listener: PhoenixEventListener<out PhoenixData>?) {
        listener?.let {
            @Suppress("UNCHECKED_CAST")
            synchronized(pendingListeners) { pendingListeners[phoenixBaseRequest.ref] = it as PhoenixEventListener<PhoenixData> }
        }
        // The listener is stored before the send, so a fast reply finds its entry.
        super.sendMessage(jsonConverter.toJson(phoenixBaseRequest))
    }

    override fun onBeforeConnect() {}

    override fun onMessage(message: String) {
        if (message.isEmpty() || message == "null") return
        val parsedResponse = try {
            jsonConverter.fromJson(message, BasePhoenixResponse::class.java)
        } catch (e: Exception) {
            // An unparseable message is reported and dropped, and no listener hears of it.
            ErrorReporter.log(e)
            return
        }
        val ref = parsedResponse.ref
        if (ref != null) {
           // The entry is removed under the lock and onAction runs outside it. A ref with no
           // stored listener, such as a heartbeat sent with null, is ignored.
           synchronized(pendingListeners) { pendingListeners.remove(ref) }?.onAction(parsedResponse.response)
        } else {
            // A push is dropped until setPushListener has been called.
            pushListener?.onPush(parsedResponse)
        }
    }

    fun setPushListener(listener: PushListener) {
        pushListener = listener
    }
}
