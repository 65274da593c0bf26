/*
 * Sends each message list to conversationKit as a messages event for the conversation held in the
 * view model's UI state.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.FlowCollector
import chatevents.ChatMessage
import conversationkit.sendMessagesEvent

internal class MessageListCollector(
    private val viewModel: ConversationScreenViewModel
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        // The id is read at each emit; with no current conversation the list is dropped.
        viewModel.uiState.value.conversation?.id?.let {
            // The leading parameters keep their default values
            viewModel.conversationKit.sendMessagesEvent(
                conversationId = it,
                messages = value
            )
        }
    }
}
