/*
 * Gives callers one class for reaching user, app, conversation-kit, proactive-message and file
 * storage, through suspend methods over five injected stores. Most methods pass straight through
 * to a single store. findConversation combines two stores, checking userStorage before the stored
 * user's conversation list, and syncAllData clears four stores one after another. No state is held
 * beyond the injected stores.
 */
package app.conversation2

import app.action.processor.AppStorage
import app.chat.effects.ConversationKitStorage
import app.conversations.RestClientFiles
import auth.token.UserStorage
import lorraRel.Conversation
import lorraRel.ProactiveMessage
import lorraRel.User
import chat.model.VisitType
import proactivemessaging.ProactiveMessagingStorage

class AppRepository(
    private val userStorage: UserStorage,
    private val appStorage: AppStorage,
    private val conversationKitStorage: ConversationKitStorage,
    private val proactiveMessagingStorage: ProactiveMessagingStorage,
    private val restClientFiles: RestClientFiles
) {
    suspend fun deleteProactiveMessage(proactiveMessageId: Int){
        proactiveMessagingStorage.deleteProactiveMessage(proactiveMessageId)
    }

    suspend fun getConversationKitToken() = conversationKitStorage.getConversationKitToken()

    /**
     * Returns null when conversationKitStorage reports no visit type.
     */
    suspend fun fetchVisitType(): VisitType? = conversationKitStorage.getVisitType()

    suspend fun saveVisitType(visitType: VisitType) {
        conversationKitStorage.setVisitType(visitType)
    }

    suspend fun saveUser(newUser: User) {
        appStorage.setUser(newUser)
    }

    suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage) {
        proactiveMessagingStorage.saveProactiveMessage(proactiveMessage)
    }

    suspend fun saveConversation(conversation: Conversation) {
        userStorage.saveConversation(conversation)
    }

    suspend fun getProactiveMessage(proactiveMessageId: Int) = proactiveMessagingStorage.getProactiveMessage(proactiveMessageId)

    suspend fun unlinkIntegration(integrationId: String) {
        conversationKitStorage.setIntegrationId(integrationId)
    }

    /**
     * Clears user, app, file and proactive-message storage in that order; conversationKitStorage,
     * which holds the token, id, visit type and push token, is left untouched.
     */
    suspend fun syncAllData() {
        userStorage.clear()
        appStorage.clear()
        restClientFiles.clear()
        proactiveMessagingStorage.clear()
    }

    // Looks in the stored conversations first, then in the stored user's conversations.
    suspend fun findConversation(conversationId: String): Conversation? {
        // A hit in userStorage wins, even if the stored user also lists a conversation with the
        // same id.
        var conversation = userStorage.getConversation(conversationId)
        if (conversation != null) {
            return conversation
        } else {
            var user = appStorage.getUser()
            // A null user or a null conversations list skips the loop and falls through to the
            // null return; otherwise the first conversation whose id matches is returned.
            user?.conversations?.forEach {
                if (it.id == conversationId) {
                    return it
                }
            }
            return null
        }
    }

    suspend fun registerPushToken(pushToken: String) {
        conversationKitStorage.setPushToken(pushToken)
    }

    suspend fun getUser() = appStorage.getUser()

    suspend fun getConversationKitId() = conversationKitStorage.getConversationKitId()

    suspend fun deleteConversation(conversationId: String) {
        userStorage.deleteConversation(conversationId)
    }
}
