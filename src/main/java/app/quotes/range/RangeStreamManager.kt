/*
 * Hands out one cached range flow per asset RIC, taken from the socket's shared DrtRadius event
 * flow. Callbacks passed to onSubscriptionChange join the range_stream topic for the RIC, or drop
 * the cache entry and leave the topic.
 */
package app.quotes.range

import solbeVia.onSubscriptionChange
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.websockets.phoenix.response.DrtRadius
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import java.util.concurrent.ConcurrentHashMap

class RangeStreamManager(
    private val topicManager: TopicManager,
    private val phoenixSocketConnection: PhoenixSocketConnection
) {

    private val streams = ConcurrentHashMap<String, Flow<DrtRadius>>()

    private fun createRangeStream(assetRic: String): Flow<DrtRadius> {
        return phoenixSocketConnection
            .getEventFlow<DrtRadius>(Topics.RangeStreamTopic.asksRangePayload)
            .filter { it.ric == assetRic }
            .onSubscriptionChange(
                onFirstSubscription = { topicManager.subscribeToTopic("range_stream", assetRic) },
                onNoSubscriptions = {
                    streams.remove(assetRic)
                    topicManager.unsubscribeFromTopic("range_stream", assetRic)
                }
            )
    }

    fun getRangeStream(assetRic: String): Flow<DrtRadius> {
        return streams.getOrPut(assetRic) { createRangeStream(assetRic) }
    }
}
