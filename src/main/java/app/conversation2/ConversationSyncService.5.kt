package app.conversation2

import auth.authorizationHeader
import app.chat.effects.ConnectivityObserver
import chat.errors.ConversationLimitException
import chat.errors.MultiConversationDisabledException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import lorraRel.Conversation
import model.ConversationConfig

// This file shows part of the class ConversationSyncService. This part fetches a conversation
// with retry after a lost connection, sends a proactive message, and flushes pending messages.
// Members used here, declared in other parts:
//   private suspend fun loadProactiveMessageText(proactiveMessageId: Int?): String
//   private suspend fun createConversation(type: ConversationType?, text: String, metadata: Map<String, Any>?): Conversation
//   private suspend fun syncConversation(conversation: Conversation): Conversation
internal class ConversationSyncService(
    private val companion: MessageStore,
    private val messageSender: AppRepository,
    private val activityEvents: ConversationRemoteDataSource,
    private val config: ConversationConfig,
    private val connectivityObserver: ConnectivityObserver,
) {
    private companion object {
        /**
         * One minute, 60,000 ms, bounds each wait for connectivity.
         */
        val timeoutMillis = TimeUnit.MINUTES.toMillis(1)
    }

    suspend fun fetchConversation(conversationId: String): Conversation {
        val conversation = try {
            // Connectivity is awaited before the first attempt too, not only before the retry.
            connectivityObserver.awaitOnline(timeoutMillis)
            activityEvents.getConversationInfo(
                companion.getUser().authorizationHeader(),
                conversationId,
                companion.getUser().getUserId(),
            )
        } catch (e: UnknownHostException) {
            // Retry once after waiting for connectivity
            connectivityObserver.awaitOnline(timeoutMillis)
            // A second UnknownHostException, or any other exception from either attempt, reaches
            // the caller unhandled.
            activityEvents.getConversationInfo(
                companion.getUser().authorizationHeader(),
                conversationId,
                companion.getUser().getUserId(),
            )
        }
        // Whichever attempt succeeds, its result goes through syncConversation before being
        // returned.
        return syncConversation(conversation)
    }

    suspend fun sendProactiveMessage(
        proactiveMessageId: Int?,
        metadata: Map<String, Any>?,
    ): Conversation {
        val user = companion.getUser()

        // Users with no memberships skip both checks and go straight to creating the conversation.
        if (user.memberships().isNotEmpty()) {
            val withinConversationLimit = config.restrictions.isWithinConversationLimit

            // When both checks would fail, the multi-conversation error is thrown because it is
            // tested first.
            if (!config.settings.isMultiConversationEnabled) {
                throw MultiConversationDisabledException()
            }

            if (!withinConversationLimit) {
                throw ConversationLimitException()
            }
        }

        val text = loadProactiveMessageText(proactiveMessageId)
        return syncConversation(createConversation(text = text, metadata = metadata))
    }

    suspend fun flushPendingMessages() {
        messageSender.syncAllData()
    }

}
