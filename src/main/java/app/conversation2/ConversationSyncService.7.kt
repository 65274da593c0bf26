package app.conversation2

import app.chat.effects.ConnectivityObserver
import auth.token.authorizationHeader
import chat.errors.ConversationNotFoundException
import lorraRel.Conversation
import lorraRel.Message
import chat.model.VisitType

// Left of this part after the merge into ConversationSyncService.kt: a second sendMessage(conversationId, message)
// (the class keeps the one that also filters the stored user and conversation, from part 8).
class ConversationSyncService internal constructor(
    private val localDataSource: ConversationLocalDataSource,
    private val remoteDataSource: ConversationRemoteDataSource,
    private val userPreferences: AppRepository,
    private val connectivityObserver: ConnectivityObserver,
) {

    /**
     * Sends a new message to the specified conversation.
     *
     * @throws ConversationNotFoundException if the conversation cannot be found.
     */
    @Throws(ConversationNotFoundException::class)
    suspend fun sendMessage(conversationId: String, message: Message): Conversation {
        // The lookup result is discarded; it only checks that the conversation exists, so an
        // unknown id throws before any message is saved locally.
        findConversation(conversationId) ?: throw ConversationNotFoundException()
        return localDataSource.saveMessage(conversationId, message)
    }

    companion object
}
