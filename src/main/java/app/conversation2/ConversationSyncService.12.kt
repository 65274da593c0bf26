package app.conversation2

import auth.token.authorizationHeader
import chat.errors.ConversationNotFoundException
import lorraRel.Conversation
import lorraRel.ConversationStatus

class ConversationSyncService(
    private val messageSender: AppRepository,
) {

    private val companion = MessageStore()
    private val activityEvents = ConversationRemoteDataSource()

    suspend fun registerPushToken(pushNotificationToken: String) {
        val user = getCurrentUser()
        val authHeader = authorizationHeader(user)
        activityEvents.registerPushToken(
            authHeader = authHeader,
            kitId = messageSender.getConversationKitId(),
            pushToken = pushNotificationToken,
        )
    }

    suspend fun deleteProactiveMessage(proactiveMessageId: Int) {
        messageSender.deleteProactiveMessage(proactiveMessageId)
    }

    suspend fun updateConversationMetadata(
        conversationId: String,
        status: ConversationStatus,
        metadata: Map<String, Any?>?,
    ): Conversation {
        // Throws ConversationNotFoundException when no conversation has this id. A null metadata
        // argument replaces the stored metadata with null instead of keeping it.
        val conversation = findConversation(conversationId)
            ?.copy(status = status, metadata = metadata)
            ?: throw ConversationNotFoundException()

        // MessageStore is updated before the repository save, and nothing rolls it back, so if the
        // save throws, the store already holds the new status and metadata.
        companion.updateConversation(conversation)
        messageSender.saveConversation(conversation)
        return conversation
    }

    suspend fun recordAction(conversationId: String, actionId: String) {
        val user = getCurrentUser()
        val authHeader = authorizationHeader(user)
        activityEvents.performAction(
            authHeader = authHeader,
            conversationId = conversationId,
            userId = getCurrentUser().userId,
            kitId = messageSender.getConversationKitId(),
            appToken = messageSender.getConversationKitToken(),
            actionId = actionId,
        )
    }

    companion object
}
