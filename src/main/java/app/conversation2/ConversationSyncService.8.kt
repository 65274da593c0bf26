package app.conversation2

import android.webkit.WebStorage
import auth.authorizationHeader
import app.chat.effects.ConnectivityObserver
import chat.errors.ConversationNotFoundException
import chat.errors.ProactiveMessageNotFoundException
import lorraRel.Conversation
import model.ConversationConfig
import lorraRel.Message
import lorraRel.ProactiveMessage
import lorraRel.User

class ConversationSyncService(
    private val activityEvents: ConversationRemoteDataSource,
    private val messageSender: AppRepository,
    private val companion: MessageStore,
    private val config: ConversationConfig,
    private val connectivityObserver: ConnectivityObserver,
) {

    suspend fun loadCurrentUser(): User {
        // The header is built from the stored user, before authenticate runs.
        val header = companion.getUser().authorizationHeader()

        val storedUser = companion.getUser()
        val userUpdate = activityEvents.authenticate(
            authHeader = header,
            context = storedUser.contentWidth(),
        )
        // Callers receive the authenticated user only after onboardUser completes.
        onboardUser(userUpdate)
        return userUpdate
    }

    suspend fun getCurrentUser() = companion.getUser()

    suspend fun sendMessage(
        conversationId: String,
        newMessage: Message,
    ): Conversation {
        // An unknown conversation id throws before anything is stored, so no message is written
        // for a missing conversation.
        if (findConversation(conversationId) == null) {
            throw ConversationNotFoundException()
        }

        val cx = companion.storeMessage(conversationId, newMessage)
        filterConversationMessages(getCurrentUser())
        filterPendingMessages(cx)

        return cx
    }

    suspend fun deleteConversation(conversationId: String) {
        messageSender.deleteConversation(conversationId)
    }

    suspend fun registerPushToken(pushToken: String) {
        messageSender.registerPushToken(pushToken)
    }

    fun clearWebStorage() {
        // Removes WebView storage for every origin, not just one.
        WebStorage.getInstance().deleteAllData()
    }

    suspend fun loadProactiveMessage(proactiveMessageId: Int): ProactiveMessage {
        // A null result becomes ProactiveMessageNotFoundException, so this never returns null.
        return messageSender.getProactiveMessage(proactiveMessageId) ?: throw ProactiveMessageNotFoundException()
    }

    companion object
}
