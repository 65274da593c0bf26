package app.conversation2

import auth.authorizationHeader
import app.chat.effects.ConnectivityObserver
import chat.errors.ConversationNotFoundException
import chat.errors.JwtAlreadyLoggedInException
import chat.errors.NoPreviousMessagesException
import java.util.concurrent.TimeUnit
import model.ConversationConfig
import lorraRel.MessagePage
import lorraRel.User

class ConversationSyncService(
    private val storage: ConversationStore,
    private val hermes: AppRepository,
    private val thalia: ConversationRemoteDataSource,
    private val config: ConversationConfig,
    private val connectivityObserver: ConnectivityObserver,
) {

    /**
     * Loads older messages for [conversationId] before the [beforeTimestamp].
     * Stores the fetched messages and returns them.
     *
     * @throws ConversationNotFoundException if no such conversation exists.
     * @throws NoPreviousMessagesException if the conversation has no more history.
     */
    suspend fun fetchMessagesBefore(conversationId: String, beforeTimestamp: Double): MessagePage {
        val conv = findConversation(conversationId)
            ?: throw ConversationNotFoundException()
        if (!conv.hasPrevious) throw NoPreviousMessagesException()

        val user = getCurrentUser()
        val authorization = user.authorizationHeader()
        val messagePage = thalia.fetchHistory(authorization, conversationId, beforeTimestamp)
        val updatedConversation = storage.storeMessages(
            conversationId,
            messagePage.messages,
            messagePage.hasMore ?: false,
        )

        // Filtering runs only after the page is stored, so it covers the newly fetched messages.
        filterConversationMessages(getCurrentUser())
        filterPendingMessages(updatedConversation)

        return messagePage
    }

    /**
     * Logs in using an externally-provided JWT, onboards the returned user and returns it.
     *
     * @throws JwtAlreadyLoggedInException if the current user already holds this JWT and
     * [isAuthenticated] returns false.
     */
    @Throws(JwtAlreadyLoggedInException::class)
    suspend fun authenticateJwt(jwt: String): User {
        val currentUser = getCurrentUser()
        // A matching token while authenticated does not throw; login runs again.
        if (currentUser.token == jwt && !isAuthenticated()) {
            throw JwtAlreadyLoggedInException()
        }

        val publicKey = hermes.getConversationKitId()
        val privateKey = hermes.getConversationKitToken()
        // Null when hermes holds no user; login still runs with no device id.
        val deviceId = hermes.getUser()?.deviceId
        // The current user's id, not its token, is sent as authToken.
        val authToken = getCurrentUser().userId
        val user = thalia.login(
            jwt = jwt,
            publicKey = publicKey,
            deviceId = deviceId,
            privateKey = privateKey,
            authToken = authToken,
        )
        onboardUser(user)
        // The user is returned only after onboarding and the session refresh both finish.
        refreshSession(false)
        return user
    }

    companion object {
        /**
         * One minute, which is 60,000 ms.
         */
        private val timeoutMillis = TimeUnit.MINUTES.toMillis(1)
    }
}
