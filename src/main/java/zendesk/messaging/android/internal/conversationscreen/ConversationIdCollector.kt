/*
 * Turns conversation states into conversation ids for a downstream string collector.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.FlowCollector
import app.conversation.repository.ConversationState

internal class ConversationIdCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<ConversationState> {
    override suspend fun emit(value: ConversationState) {
        // A state with no conversation or a null id emits nothing.
        value.conversation?.id?.let { collector.emit(it) }
    }
}
