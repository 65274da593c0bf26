/*
 * Shares live signals per asset from one socket topic. When the map is empty, getSignalFlow
 * subscribes to the topic and adds the listener. Each asset keeps one shared flow in assetStreams,
 * and the listener routes incoming signals into it by assetRic. The block given to
 * onStartAndCompletion removes that asset's flow and, once the map is empty, removes the listener
 * and unsubscribes.
 */
package app.signals2

import solbeVia.bufferedSharedFlow
import solbeVia.onStartAndCompletion
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow

class SignalStream(
    private val topicManager: TopicManager,
    private val phoenixSocketConnection: PhoenixSocketConnection,
) {

    private val assetStreams = mutableMapOf<String, MutableSharedFlow<Signal>>()

    private val signalListener = object : PhoenixEventListener<Signal>(Topics.DorveMexTopic.signalsReceivedPayload) {

        override fun onAction(data: Signal) {
            val assetStream = assetStreams[data.assetRic]
            // Signals for an asset that has no flow in the map are dropped here.
            assetStream?.tryEmit(data)
        }
    }

    fun getSignalFlow(assetRic: String): Flow<Signal> {
        if (assetStreams.isEmpty()) {
            subscribe()
        }

        // A second caller for the same assetRic gets the existing flow rather than a new one.
        return assetStreams.getOrPut(assetRic) { bufferedSharedFlow() }
            .onStartAndCompletion {
                assetStreams.remove(assetRic)
                if (assetStreams.isEmpty()) {
                    unsubscribe()
                }
            }
    }

    private fun subscribe() {
        topicManager.subscribeToTopic("trading_signals")
        phoenixSocketConnection.addListener(signalListener)
    }

    private fun unsubscribe() {
        phoenixSocketConnection.removeListener(signalListener)
        topicManager.unsubscribeFromTopic("trading_signals")
    }
}
