/*
 * Keeps conversation, message and user state consistent across three collaborators: an in-memory
 * MessageStore, an AppRepository and a ConversationRemoteDataSource, with connectivity waits and
 * config checks around some calls. Most public methods get a conversation or user from a store or
 * a remote call, then save it. The shared steps are syncConversation, filterConversationMessages
 * and filterPendingMessages. Together they save a user copy whose conversations keep only
 * Unsupported-status messages and a conversation copy that keeps only Pending messages, while the
 * method returns the unfiltered object. Remote calls build an authorization header from the
 * current user, and many also pass the conversation kit id and token read from a store.
 */
package app.conversation2

import app.chat.effects.ConnectivityObserver
import lorraRel.ActivityEvent
import lorraRel.ContentTypes
import lorraRel.Conversation
import app.chat.model.ConversationConfig
import java.util.concurrent.TimeUnit
import lorraRel.Message
import model.MessageContent
import model.ConversationType
import lorraRel.User
import kotlinx.coroutines.CoroutineScope
import lorraRel.ActivityRole
import lorraRel.ProactiveMessage
import app.conversation2.ConversationRemoteDataSource
import chat.errors.ConversationLimitException
import chat.errors.MultiConversationDisabledException
import java.net.UnknownHostException
import chat.errors.ConversationNotFoundException
import kotlin.coroutines.cancellation.CancellationException
import model.MessageItem
import auth.token.authorizationHeader
import chat.model.VisitType
import android.webkit.WebStorage
import chat.errors.ProactiveMessageNotFoundException
import chat.errors.JwtAlreadyLoggedInException
import chat.errors.NoPreviousMessagesException
import lorraRel.MessagePage
import lorraRel.ActivityData
import app.conversation2.model.ConversationSyncConfig
import lorraRel.WaitTimeDataResponse
import lorraRel.ConversationStatus

internal class ConversationSyncService(
    private val userActionProcessorInMemoryDataSource: MessageStore,
    private val userActionProcessorLocalDataSource: AppRepository,
    private val userActionProcessorRemoteDataSource: ConversationRemoteDataSource,
    private val config: ConversationConfig,
    private val connectivityObserver: ConnectivityObserver,
) {

    // The parts of this class name the three stores by other names; each name below is one of them.
    private val messageStore get() = userActionProcessorInMemoryDataSource
    /**
     * conversationCache, companion, storage and localDataSource all return the same MessageStore
     * as messageStore, so calls through any of these names reach one object. Inside this class,
     * companion refers to this property, not to the companion object.
     */
    private val conversationCache get() = userActionProcessorInMemoryDataSource
    private val companion get() = userActionProcessorInMemoryDataSource
    private val storage get() = userActionProcessorInMemoryDataSource
    private val localDataSource get() = userActionProcessorInMemoryDataSource
    /**
     * messageRepository, messageSender, hermes and userPreferences all return the AppRepository.
     */
    private val messageRepository get() = userActionProcessorLocalDataSource
    private val messageSender get() = userActionProcessorLocalDataSource
    private val hermes get() = userActionProcessorLocalDataSource
    private val userPreferences get() = userActionProcessorLocalDataSource
    /**
     * conversationRepository, activityEvents, thalia and remoteDataSource all return this same
     * remote data source.
     */
    private val conversationRemoteDataSource get() = userActionProcessorRemoteDataSource
    private val conversationRepository get() = userActionProcessorRemoteDataSource
    private val activityEvents get() = userActionProcessorRemoteDataSource
    private val thalia get() = userActionProcessorRemoteDataSource
    private val remoteDataSource get() = userActionProcessorRemoteDataSource

    /**
     * Loads the conversation referenced by an activity event from the in-memory store,
     * persists it through the local data source and returns the loaded [Conversation].
     */
    private suspend fun getOrCreateConversation(
        activityEvent: ActivityEvent,
        conversationId: String,
    ): Conversation {
        val conversation = userActionProcessorInMemoryDataSource.loadConversation(
            activityEvent,
            conversationId,
        )

        // The conversation is saved exactly as loaded, with every message; no status filter is
        // applied here, unlike filterPendingMessages.
        userActionProcessorLocalDataSource.saveConversation(conversation)
        return conversation
    }

    /**
     * Saves a copy of [conversation] containing only messages whose status is
     * `Pending`, keeping the rest of the conversation unchanged.
     */
    private suspend fun filterPendingMessages(conversation: Conversation) {
        // Message order is kept. For example, a conversation with three messages of which one is
        // Pending is saved with just that one; if none are Pending it is saved with an empty
        // message list.
        val filteredMessages = conversation.messages.filter { message ->
            message.status is ContentTypes.Pending
        }

        userActionProcessorLocalDataSource.saveConversation(
            conversation.copy(messages = filteredMessages),
        )
    }

    companion object {
        /**
         * 1 minute is 60,000 ms; fetchConversation uses this for each of its awaitOnline waits.
         */
        private val timeoutMillis = TimeUnit.MINUTES.toMillis(1)

        /**
         * Also 60,000 ms; sendMessage(MessageItem, String) uses this as the limit for
         * waitForConnection.
         */
        private val SEND_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
	/**
	 * Chooses the remote call by content type: FileContent goes to sendFileMessage with the
	 * attachment, and anything else goes to sendMessage. In both calls the message timestamp is
	 * used as messageId, and getCurrentUser is read separately for the header and for senderId.
	 */
	private suspend fun prepareAndSendMessage(message: Message, conversationId: String): Message {
		return when {
			message.content is MessageContent.FileContent -> {
				conversationRepository.sendFileMessage(
					authorization = authorizationHeader(getCurrentUser()),
					conversationId = conversationId,
					messageId = message.timestamp,
					localId = message.localId,
					attachment = message.content as MessageContent.FileContent,
					senderId = getCurrentUser().id,
					kitId = messageStore.getConversationKitId(),
					kitToken = messageStore.getConversationKitToken(),
					originalMessage = message
				)
			}
			else -> {
				conversationRepository.sendMessage(
					authorization = authorizationHeader(getCurrentUser()),
					conversationId = conversationId,
					messageId = message.timestamp,
					message = message,
					localId = message.localId,
					senderId = getCurrentUser().id,
					kitId = messageStore.getConversationKitId(),
					kitToken = messageStore.getConversationKitToken()
				)
			}
		}
	}

    /**
     * The let block does not use the integration state it receives. Its effect is to save a
     * filtered copy of newUser through filterConversationMessages, after the getIntegrationState
     * call has run.
     */
    private suspend fun onboardUser(newUser: User) {
        conversationCache.getIntegrationState(newUser).let {
            filterConversationMessages(newUser)
        }
    }

    /**
     * A null id returns null without reaching the repository; a missing proactive message also
     * yields null through the safe call.
     */
    private suspend fun loadProactiveMessageText(proactiveMessageId: Int?): String? =
        proactiveMessageId?.let {
            messageRepository.getProactiveMessage(proactiveMessageId)?.messageText
        }

    /**
     * The metadata goes to the in-memory store first, then the conversation passed in is persisted
     * through the AppRepository; the persisted object is the argument itself, not a value returned
     * by updateMetadata.
     */
    private suspend fun updateConversation(conversation: Conversation, metadata: Map<String, Any>) {
        conversationCache.updateMetadata(conversation, metadata)
        messageRepository.persistConversation(conversation)
    }

    /**
     * Creates the conversation remotely; the user is read from the in-memory store twice, once for
     * the header and once for its sessionId.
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

    /**
     * For every conversation of the user, only messages with status Unsupported are kept, in their
     * order. For example, a conversation of four messages with one Unsupported becomes a
     * one-message copy. A user with no conversations is saved with an empty list. The result goes
     * to the AppRepository, not the in-memory store.
     */
    private suspend fun filterConversationMessages(user: User) {
        val conversations: MutableList<Conversation> = mutableListOf()

        user.conversations.forEach { conversation: Conversation ->
            val mutableMessages: MutableList<Message> = mutableListOf()

            conversation.messages.forEach { message: Message ->
                val received = message.status

                when (received) {
                    is ContentTypes.Unsupported -> mutableMessages.add(message)
                    else -> {
                        // do nothing
                    }
                }
            }

            val filteredConversation = conversation.copy(messages = mutableMessages)
            conversations.add(filteredConversation)
        }

        val cleanedUser = user.copy(conversations = conversations)

        messageSender.saveUser(cleanedUser)
    }

    /**
     * The current user is read after prepareConversation returns. The caller gets the full
     * prepared conversation, while the AppRepository receives only its Pending messages.
     */
    private suspend fun syncConversation(
        conversation: Conversation
    ): Conversation {
        val updatedConvo =
            messageStore.prepareConversation(conversation)
        val updatedUser = getCurrentUser()

        filterConversationMessages(updatedUser)
        filterPendingMessages(updatedConvo)

        return updatedConvo
    }

    /**
     * A null role fails before any store is touched.
     */
    private suspend fun processActivityEvent(activityEvent: ActivityEvent): Conversation {
        val note = activityEvent.role
            ?: throw IllegalArgumentException("Unable to process conversation read activity " +
                    "the activity role is null")

        // This when has no else branch, so USER and AGENT cover every ActivityRole value. Only the
        // USER lookup also passes the event's userId.
        val updatedConvo =
            when (note) {
                ActivityRole.USER -> {
                    messageStore.findConversation(
                        activityEvent.conversationId,
                        activityEvent.userId,
                        activityEvent.lastRead
                    )
                }

                ActivityRole.AGENT -> {
                    messageStore.findDirectConversation(
                        activityEvent.conversationId,
                        activityEvent.lastRead
                    )
                }
            }

        val updatedUser = getCurrentUser()

        // Both the user and the conversation are saved unfiltered here, unlike in
        // syncConversation.
        messageSender.saveUser(updatedUser)
        messageSender.saveConversation(updatedConvo)

        return updatedConvo
    }

    suspend fun updateJwt(newJWT: String) {
        // Only the jwt field changes; the copy is written to the in-memory store, then a filtered
        // copy goes to the AppRepository.
        val updatedUser = messageStore.loadUser().copy(jwt = newJWT)

        messageStore.storeUser(updatedUser)
        filterConversationMessages(updatedUser)
    }

    suspend fun handleProactiveMessage(proactiveMessage: ProactiveMessage) {
        messageSender.sendProactiveMessage(proactiveMessage)
    }

    /**
     * Each attempt first waits up to timeoutMillis for connectivity. An UnknownHostException
     * triggers one more wait and one retry, and a second failure propagates. Any other exception
     * from the first attempt propagates without a retry.
     */
    suspend fun fetchConversation(conversationId: String): Conversation {
        val conversation = try {
            connectivityObserver.awaitOnline(timeoutMillis)
            activityEvents.getConversationInfo(
                companion.getUser().authorizationHeader(),
                conversationId,
                companion.getUser().getUserId(),
            )
        } catch (e: UnknownHostException) {
            // Retry once after waiting for connectivity
            connectivityObserver.awaitOnline(timeoutMillis)
            activityEvents.getConversationInfo(
                companion.getUser().authorizationHeader(),
                conversationId,
                companion.getUser().getUserId(),
            )
        }
        return syncConversation(conversation)
    }

    suspend fun sendProactiveMessage(
        proactiveMessageId: Int?,
        metadata: Map<String, Any>?,
    ): Conversation {
        val user = companion.getUser()

        // The checks apply only when the user already has memberships; a user with none can always
        // create one here.
        if (user.memberships().isNotEmpty()) {
            val withinConversationLimit = config.restrictions.isWithinConversationLimit

            // Multi-conversation is checked before the limit, although both flags are read first.
            // For example, with memberships present, multi-conversation enabled and the limit flag
            // false, ConversationLimitException is thrown.
            if (!config.settings.isMultiConversationEnabled) {
                throw MultiConversationDisabledException()
            }

            if (!withinConversationLimit) {
                throw ConversationLimitException()
            }
        }

        val text = loadProactiveMessageText(proactiveMessageId)
        return syncConversation(createConversation(text = text, metadata = metadata))
    }

    suspend fun flushPendingMessages() {
        messageSender.syncAllData()
    }

    suspend fun sendMessage(message: MessageItem, conversationId: String): MessageItem {
        // This check runs before the try, so a missing conversation throws without saving a failed
        // copy of the message.
        findConversation(conversationId) ?: throw ConversationNotFoundException()
        return try {
            // Anything thrown here, other than CancellationException, is saved as a failed message
            // below.
            connectivityObserver.waitForConnection(SEND_TIMEOUT_MILLIS)
            val sentMessage = prepareMessage(message = message, conversationId = conversationId)
            val conversation =
                messageStore.saveMessage(
                    conversationId = conversationId,
                    item = sentMessage,
                    replacingLocalId = message.localId,
                )
            // The conversation returned by saveMessage is stored first, then the user re-read from
            // the in-memory store.
            storeConversation(conversation)
            val user = messageStore.fetchCurrentUser()
            storeUser(user)
            sentMessage
        } catch (error: CancellationException) {
            // Passed on without marking the message as failed.
            throw error
        } catch (error: Throwable) {
            // Uses the same replacingLocalId as the success path. Content derived from the error
            // marks the entry as failed before the error is rethrown.
            messageStore.saveMessage(
                conversationId = conversationId,
                item = message.copyWithDefaults(content = ContentTypes.fromThrowable(error)),
                replacingLocalId = message.localId,
            )
            throw error
        }
    }

    /**
     * Sends a proactive message to the given conversation and returns the synced conversation.
     */
    suspend fun sendProactiveMessage(proactiveMessageId: Int?, conversationId: String): Conversation {
        // The user is loaded twice from the in-memory store: once for the header and once for the
        // profile id.
        val user = localDataSource.loadUser()
        val authToken = authorizationHeader(user)
        val text = loadProactiveMessageText(proactiveMessageId)
        val profileId = localDataSource.loadUser().getUserId()
        val visitId = userPreferences.getConversationKitId()
        val profileSalt = userPreferences.getConversationKitToken()
        val conversation = remoteDataSource.joinConversation(authToken, conversationId, text, profileId, visitId, profileSalt)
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
        // Delegates to the AppRepository and returns its Unit result.
        return userPreferences.unlinkIntegration(integrationId)
    }

    suspend fun loadCurrentUser(): User {
        // The header and the authenticate context both come from the stored user, before the new
        // user is known.
        val header = companion.getUser().authorizationHeader()

        val storedUser = companion.getUser()
        val userUpdate = activityEvents.authenticate(
            authHeader = header,
            context = storedUser.contentWidth(),
        )
        // Only a filtered copy is saved; the caller receives the full user from the server.
        onboardUser(userUpdate)
        return userUpdate
    }

    suspend fun getCurrentUser() = companion.getUser()

    suspend fun sendMessage(
        conversationId: String,
        newMessage: Message,
    ): Conversation {
        // Lookup may fall back to the AppRepository and populate the in-memory store before
        // storeMessage runs.
        if (findConversation(conversationId) == null) {
            throw ConversationNotFoundException()
        }

        // The message is added in memory; after this, the filtered user and a Pending-only copy of
        // the conversation are saved, and the full conversation is returned.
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
        // Deletes all data that the Android WebView has stored through its JavaScript storage
        // APIs; this call is not suspending.
        WebStorage.getInstance().deleteAllData()
    }

    suspend fun loadProactiveMessage(proactiveMessageId: Int): ProactiveMessage {
        // A null result from the AppRepository becomes ProactiveMessageNotFoundException.
        return messageSender.getProactiveMessage(proactiveMessageId) ?: throw ProactiveMessageNotFoundException()
    }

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
        // Both checks run before any remote call, so a missing or fully loaded conversation makes
        // no network request.
        if (!conv.hasPrevious) throw NoPreviousMessagesException()

        val user = getCurrentUser()
        val authorization = user.authorizationHeader()
        val messagePage = thalia.fetchHistory(authorization, conversationId, beforeTimestamp)
        // A null hasMore is stored as false, so that conversation is then treated as having no
        // more history.
        val updatedConversation = storage.storeMessages(
            conversationId,
            messagePage.messages,
            messagePage.hasMore ?: false,
        )

        filterConversationMessages(getCurrentUser())
        filterPendingMessages(updatedConversation)

        // The caller receives the remote page, not the stored conversation.
        return messagePage
    }

    /**
     * Logs in using an externally-provided JWT, onboards the returned user and returns it.
     *
     * @throws JwtAlreadyLoggedInException if the current user already holds this JWT and
     * [isAuthenticated] returns true.
     */
    @Throws(JwtAlreadyLoggedInException::class)
    suspend fun authenticateJwt(jwt: String): User {
        val currentUser = getCurrentUser()
        // A matching token while authenticated throws; otherwise login runs.
        if (currentUser.token == jwt && isAuthenticated()) {
            throw JwtAlreadyLoggedInException()
        }

        val publicKey = hermes.getConversationKitId()
        val privateKey = hermes.getConversationKitToken()
        // deviceId may be null, because the AppRepository user is nullable.
        val deviceId = hermes.getUser()?.deviceId
        // The current user's userId is passed as the authToken argument of login.
        val authToken = getCurrentUser().userId
        val user = thalia.login(
            jwt = jwt,
            publicKey = publicKey,
            deviceId = deviceId,
            privateKey = privateKey,
            authToken = authToken,
        )
        onboardUser(user)
        // After login the session is refreshed with reAuthenticateUser set to false.
        refreshSession(false)
        return user
    }

    suspend fun handleActivity(
        activityData: ActivityData,
        conversationId: String
    ) {
        val currentUser = getCurrentUser()
        val authHeader = authorizationHeader(currentUser)
        val id = getCurrentUser().id
        val kitId = messageSender.getConversationKitId()
        val token = messageSender.getConversationKitToken()

        // Only the activity type is sent; nothing is saved locally.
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
        if (conversationId == null) return null
        // The in-memory store is checked first and returns early on a hit.
        messageStore.getConversationById(conversationId)?.let { return it }

        val response = messageSender.getConversationDetails(conversationId)
        val conversation = response ?: return null
        // A conversation found in the AppRepository is copied into memory, so the next lookup
        // returns from the first step; when both miss, nothing is stored and null is returned.
        messageStore.upsertConversation(conversation)
        return conversation
    }

    suspend fun resolveConversation(activityEvent: ActivityEvent): Conversation? {
        // This lookup runs for every event, even where its result is unused, and it may fill the
        // in-memory store as a side effect.
        val existing = findConversation(activityEvent.conversationId)
        // START re-reads by role; MESSAGE, UPDATE and DELETE load through getOrCreateConversation.
        // Any other type returns the lookup result, which may be null.
        return when (activityEvent.activityData) {
            ActivityData.START -> processActivityEvent(activityEvent)
            ActivityData.MESSAGE, ActivityData.UPDATE, ActivityData.DELETE -> getOrCreateConversation(
                activityEvent = activityEvent,
                conversationId = activityEvent.conversationId
            )

            else -> existing
        }
    }

    suspend fun updateConversationMetadata(
        conversationId: String,
        metadata: Map<String, Any>?
    ) {
        val kitId = messageSender.getConversationKitId()
        val kitToken = messageSender.getConversationKitToken()
        val authHeader = companion.getUser().authorizationHeader()
        val userId = companion.getUser().id
        // The server applies the metadata first; the local update follows only if this call
        // returns.
        val conversation = activityEvents.updateMetadata(
            kitId = kitId,
            kitToken = kitToken,
            authHeader = authHeader,
            conversationId = conversationId,
            metadata = metadata,
            userId = userId
        )
        // The updated conversation from the server is passed along with the metadata that was
        // sent, so a null metadata reaches updateConversation as an empty map.
        updateConversation(conversation, metadata.orEmpty())
    }

    suspend fun isAuthenticated(): Boolean {
        return companion.isAuthenticated()
    }

    suspend fun refreshSession(reAuthenticateUser: Boolean) {
        // Delegates to the in-memory store, which is the object authenticateJwt also refreshes
        // through.
        companion.refreshSession(reAuthenticateUser)
    }

    suspend fun fetchConversationDetails(conversationId: String): WaitTimeDataResponse {
        val authHeader = companion.getUser().authorizationHeader()
        // Returns the remote response without storing anything.
        return activityEvents.getConversation(authHeader, conversationId)
    }

    suspend fun fetchConversationKey(conversationId: String): Conversation {
        val authHeader = companion.getUser().authorizationHeader()
        val userId = companion.getUser().id

        // Same request as fetchConversation, but with no connectivity wait and no retry.
        val conversation =
            activityEvents.getConversationInfo(
                authHeader = authHeader,
                conversationId = conversationId,
                userId = userId
            )
        return syncConversation(conversation)
    }

    suspend fun uploadFile2(
        fileName: String,
        messageId: String,
        conversationId: String
    ): Conversation {
        // A new ContentTypes.ConnectionManager instance is passed on each call; the in-memory
        // store returns the resulting conversation.
        return companion.uploadFile(
            fileName,
            ContentTypes.ConnectionManager(),
            messageId,
            conversationId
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
        // Unlike the other overload, a null metadata is kept as null rather than becoming an empty
        // map; nothing is sent remotely here.
        val conversation = findConversation(conversationId)
            ?.copy(status = status, metadata = metadata)
            ?: throw ConversationNotFoundException()

        // The in-memory store is updated before the AppRepository save, and a missing conversation
        // throws before either.
        companion.updateConversation(conversation)
        messageSender.saveConversation(conversation)
        return conversation
    }

    suspend fun recordAction(conversationId: String, actionId: String) {
        val user = getCurrentUser()
        val authHeader = authorizationHeader(user)
        // This call passes getCurrentUser().userId, whereas handleActivity passes the user's id
        // field.
        activityEvents.performAction(
            authHeader = authHeader,
            conversationId = conversationId,
            userId = getCurrentUser().userId,
            kitId = messageSender.getConversationKitId(),
            appToken = messageSender.getConversationKitToken(),
            actionId = actionId,
        )
    }

}
