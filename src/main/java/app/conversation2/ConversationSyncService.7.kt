package app.conversation2

import app.chat.effects.ConnectivityObserver
import auth.token.authorizationHeader
import chat.errors.ConversationNotFoundException
import lorraRel.Conversation
import lorraRel.Message
import chat.model.VisitType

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

    /**
     * Sends a proactive message to the given conversation and returns the synced conversation.
     */
    suspend fun sendProactiveMessage(proactiveMessageId: Int?, conversationId: String): Conversation {
        val user = localDataSource.loadUser()
        val authToken = authorizationHeader(user)
        val text = loadProactiveMessageText(proactiveMessageId)
        val profileId = localDataSource.loadUser().getUserId()
        val visitId = userPreferences.getConversationKitId()
        val profileSalt = userPreferences.getConversationKitToken()
        // Joining carries the proactive text along with the stored visit id and token, so the
        // message reaches the remote side as part of the join call.
        val conversation = remoteDataSource.joinConversation(authToken, conversationId, text, profileId, visitId, profileSalt)
        // Callers get the conversation after syncConversation, not the raw remote result.
        return syncConversation(conversation)
    }

    /**
     * Retrieves the integration state for the current visit.
     *
     * @return The [VisitType] representing the integration state.
     */
    suspend fun getIntegrationState(): VisitType {
        return userPreferences.fetchVisitType()
    }

    /**
     * Removes an integration.
     *
     * @param integrationId The identifier of the integration to remove.
     */
    suspend fun removeIntegration(integrationId: String) {
        return userPreferences.unlinkIntegration(integrationId)
    }

    companion object
}
