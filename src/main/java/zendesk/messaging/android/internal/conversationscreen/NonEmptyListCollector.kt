/*
 * Filters message lists so that only non-empty ones reach the wrapped collector.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.FlowCollector
import chatevents.ChatMessage

internal class NonEmptyListCollector(
    private val collector: FlowCollector<List<ChatMessage>>
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        // An empty list is discarded and never forwarded.
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
