/*
 * Declares the chat data contract: conversations, messages, proactive messages, authentication,
 * push tokens, visits, settings and event listeners. Calls that hand back data mostly wrap it in
 * Result2, so callers branch on Success or Failure, while save, sync, registration and cache calls
 * return Unit. getCurrentUser instead returns a nullable User, and getSettings and getUpdates are
 * the only data getters that are not suspending.
 */
package chat.repository

import elsaVex.MetadataWriter
import lorraRel.ActivityData
import chat.model.Settings
import lorraRel.Conversation
import lorraRel.ConversationDetails
import lorraRel.ConversationsPagination
import lorraRel.Message
import lorraRel.ProactiveMessage
import lorraRel.User
import chat.model.VisitType

interface ChatRepository {

    suspend fun reportActivity(activityData: ActivityData, conversationId: String)

    fun addListener(listener: ChatEventListener)

    /**
     * With no argument, proactiveMessageId defaults to null, so plain callers need pass nothing.
     */
    suspend fun createConversation(proactiveMessageId: Int? = null): Result2<Conversation>

    suspend fun getConversation(conversationId: String): Result2<Conversation>

    suspend fun createProactiveConversation(proactiveMessageId: Int?, conversationId: String): Result2<Conversation>

    suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage)

    suspend fun getProactiveMessage(proactiveMessageId: Int): Result2<ProactiveMessage>

    /**
     * Unlike getProactiveMessage, this accepts a null id.
     */
    suspend fun getProactiveMessageInfo(proactiveMessageId: Int?): Result2<User>

    suspend fun getConversationDetails(conversationId: String): Result2<ConversationDetails>

    /**
     * Called with no arguments this asks for offset 0 with fromCache false.
     */
    suspend fun getConversations(offset: Int = 0, fromCache: Boolean = false): Result2<ConversationsPagination>

    suspend fun getMessages(conversationId: String, beforeTimestamp: Double): Result2<List<Message>>

    suspend fun saveMessage(conversationId: String, message: Message)

    suspend fun sync()

    suspend fun registerPushToken(pushNotificationToken: String)

    suspend fun dismissProactiveMessage(proactiveMessageId: Int)

    suspend fun authenticate(jwt: String): Result2<User>

    suspend fun getCurrentUser(): User?

    suspend fun clearCache()

    suspend fun logout(): Result2<Unit>

    fun getSettings(): Settings

    suspend fun getCurrentToken(): String

    suspend fun recordVisit(visitType: VisitType)

    suspend fun getVisitType(): Result2<VisitType>

    suspend fun sendMessage(message: Message, conversationId: String): Result2<Message>

    suspend fun submitAction(conversationId: String, actionId: String): Result2<Unit>

    fun removeListener(listener: ChatEventListener)

    fun getUpdates(): MetadataWriter

    fun publishEvent(event: ChatEvent)

    companion object {
        // A mutable, shared companion slot that starts as null, so readers must handle null until
        // something assigns it.
        var instance: TokenErrorHandler? = null
    }

}
