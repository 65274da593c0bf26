package app.conversation2

import auth.authorizationHeader
import app.chat.effects.ConnectivityObserver
import java.util.concurrent.TimeUnit
import lorraRel.Conversation
import model.ConversationConfig
import model.ConversationType
import lorraRel.User

internal class ConversationSyncService(
    private val conversationCache: MessageStore,
    private val messageRepository: AppRepository,
    private val conversationRemoteDataSource: ConversationRemoteDataSource,
    private val config: ConversationConfig,
    private val connectivityObserver: ConnectivityObserver,
) {
    companion object {
        /**
         * One minute, that is 60,000 ms.
         */
        private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(1)
    }

    private suspend fun onboardUser(newUser: User) {
        // The integration state is fetched only for the call itself. Its value is ignored, and
        // filtering runs whatever it returns.
        conversationCache.getIntegrationState(newUser).let {
            filterConversationMessages(newUser)
        }
    }

    /**
     * Returns null without calling the repository when the id is null. Also returns null when no
     * message is found.
     */
    private suspend fun loadProactiveMessageText(proactiveMessageId: Int?): String? =
        proactiveMessageId?.let {
            messageRepository.getProactiveMessage(proactiveMessageId)?.messageText
        }

    private suspend fun updateConversation(conversation: Conversation, metadata: Map<String, Any>) {
        // The cache is updated first. If this throws, the conversation is not persisted.
        conversationCache.updateMetadata(conversation, metadata)
        messageRepository.persistConversation(conversation)
    }

    /**
     * The user is read twice, so the auth header and the session id come from separate cache
     * reads.
     */
    private suspend fun buildConversation(
        conversationType: ConversationType,
        signedCampaignData: String,
        metadata: Map<String, Any>,
    ): Conversation =
        conversationRemoteDataSource.sendConversation(
            basicAuthToken = authorizationHeader(conversationCache.getUser()),
            conversationType = conversationType,
            campaignJwtToken = signedCampaignData,
            attributes = metadata,
            conversationKitId = messageRepository.getConversationKitId(),
            conversationKitToken = messageRepository.getConversationKitToken(),
            sessionId = conversationCache.getUser().sessionId,
        )
}
