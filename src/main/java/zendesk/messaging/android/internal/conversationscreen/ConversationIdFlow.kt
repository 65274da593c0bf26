/*
 * Presents a flow of conversation states as a flow of conversation ids.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.conversation.repository.ConversationState

internal class ConversationIdFlow(
    private val upstream: Flow<ConversationState>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each call starts a new collection of upstream, with a fresh ConversationIdCollector
        // wrapping the caller's collector.
        upstream.collect(ConversationIdCollector(collector))
    }
}
