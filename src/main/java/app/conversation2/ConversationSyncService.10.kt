package app.conversation2

import lorraRel.ActivityData
import lorraRel.ActivityEvent
import lorraRel.Conversation
import app.conversation2.model.ConversationSyncConfig
import auth.token.authorizationHeader

class ConversationSyncService(
    private val messageStore: ChatMessageRepository,
    private val messageSender: MessageSendingService,
    private val activityEvents: ActivityEventSender,
    private val config: ConversationSyncConfig,
) {

    companion object

    suspend fun handleActivity(
        activityData: ActivityData,
        conversationId: String
    ) {
        val currentUser = getCurrentUser()
        val authHeader = authorizationHeader(currentUser)
        val id = getCurrentUser().id
        val kitId = messageSender.getConversationKitId()
        val token = messageSender.getConversationKitToken()

        activityEvents.sendActivity(
            authHeader,
            conversationId,
            id,
            kitId,
            token,
            activityData.type,
        )
    }

    suspend fun findConversation(conversationId: String?): Conversation? {
        // A null id returns null without any lookup.
        if (conversationId == null) return null
        // The local store is checked first, and the remote details call happens only on a miss.
        messageStore.getConversationById(conversationId)?.let { return it }

        val response = messageSender.getConversationDetails(conversationId)
        val conversation = response ?: return null
        // Caching the fetched conversation lets later lookups for this id be served locally. A
        // null response is not cached, so the remote call repeats next time.
        messageStore.upsertConversation(conversation)
        return conversation
    }

    suspend fun resolveConversation(activityEvent: ActivityEvent): Conversation? {
        // This result is returned only for activity types other than the four handled below.
        val existing = findConversation(activityEvent.conversationId)
        return when (activityEvent.activityData) {
            ActivityData.START -> processActivityEvent(activityEvent)
            ActivityData.MESSAGE, ActivityData.UPDATE, ActivityData.DELETE -> getOrCreateConversation(
                activityEvent = activityEvent,
                conversationId = activityEvent.conversationId
            )

            else -> existing
        }
    }
}
