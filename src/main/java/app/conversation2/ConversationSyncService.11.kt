package app.conversation2

import app.chat.effects.ConnectivityObserver
import lorraRel.Conversation
import lorraRel.ContentTypes
import lorraRel.WaitTimeDataResponse
import auth.token.authorizationHeader

class ConversationSyncService(
    private val companion: MessageStore,
    private val messageSender: AppRepository,
    private val activityEvents: ConversationRemoteDataSource,
    private val connectivityObserver: ConnectivityObserver,
) {

    companion object

    suspend fun updateConversationMetadata(
        conversationId: String,
        metadata: Map<String, Any>?
    ) {
        val kitId = messageSender.getConversationKitId()
        val kitToken = messageSender.getConversationKitToken()
        // getUser() is called separately for the header and for the id, so the two values come
        // from two distinct calls.
        val authHeader = companion.getUser().authorizationHeader()
        val userId = companion.getUser().id
        val conversation = activityEvents.updateMetadata(
            kitId = kitId,
            kitToken = kitToken,
            authHeader = authHeader,
            conversationId = conversationId,
            metadata = metadata,
            userId = userId
        )
        // The updated conversation from the server is passed along with the metadata that was
        // sent, so a null metadata also reaches updateConversation.
        updateConversation(conversation, metadata)
    }

    suspend fun isAuthenticated(): Boolean {
        return companion.isAuthenticated()
    }

    suspend fun refreshSession(reAuthenticateUser: Boolean) {
        companion.refreshSession(reAuthenticateUser)
    }

    /**
     * Unlike fetchConversationKey, this sends no user id and returns the response unsynced.
     */
    suspend fun fetchConversationDetails(conversationId: String): WaitTimeDataResponse {
        val authHeader = companion.getUser().authorizationHeader()
        return activityEvents.getConversation(authHeader, conversationId)
    }

    suspend fun fetchConversationKey(conversationId: String): Conversation {
        val authHeader = companion.getUser().authorizationHeader()
        val userId = companion.getUser().id

        val conversation =
            activityEvents.getConversationInfo(
                authHeader = authHeader,
                conversationId = conversationId,
                userId = userId
            )
        // Callers receive the result of syncConversation, not the raw response from
        // getConversationInfo.
        return syncConversation(conversation)
    }

    suspend fun uploadFile2(
        fileName: String,
        messageId: String,
        conversationId: String
    ): Conversation {
        // The content type is always ContentTypes.ConnectionManager(); callers cannot choose it.
        return companion.uploadFile(
            fileName,
            ContentTypes.ConnectionManager(),
            messageId,
            conversationId
        )
    }

}
