package app.conversation2

import app.chat.effects.ConnectivityObserver
import lorraRel.ActivityEvent
import lorraRel.ContentTypes
import lorraRel.Conversation
import app.chat.model.ConversationConfig
import java.util.concurrent.TimeUnit

internal class ConversationSyncService(
    private val userActionProcessorInMemoryDataSource: MessageStore,
    private val userActionProcessorLocalDataSource: AppRepository,
    private val userActionProcessorRemoteDataSource: ConversationRemoteDataSource,
    private val config: ConversationConfig,
    private val connectivityObserver: ConnectivityObserver,
) {
    /**
     * Loads the conversation referenced by an activity event from the in-memory store,
     * persists it through the local data source and returns the loaded [Conversation].
     */
    private suspend fun getOrCreateConversation(
        activityEvent: ActivityEvent,
        conversationId: String,
    ): Conversation {
        val conversation = userActionProcessorInMemoryDataSource.loadConversation(
            activityEvent,
            conversationId,
        )

        // The save finishes before the return, so if saving throws, the caller never receives the
        // loaded conversation.
        userActionProcessorLocalDataSource.saveConversation(conversation)
        return conversation
    }

    /**
     * Saves a copy of [conversation] containing only messages whose status is
     * `Pending`, keeping the rest of the conversation unchanged.
     */
    private suspend fun filterPendingMessages(conversation: Conversation) {
        // The filter keeps pending messages in their original order.
        val filteredMessages = conversation.messages.filter { message ->
            message.status is ContentTypes.Pending
        }

        // If no message is Pending, this still saves the conversation, with an empty message list.
        userActionProcessorLocalDataSource.saveConversation(
            conversation.copy(messages = filteredMessages),
        )
    }

    companion object {
        /**
         * One minute, which is 60_000 milliseconds.
         */
        private val timeoutMillis = TimeUnit.MINUTES.toMillis(1)
    }
}
