/*
 * Adapts the chat repository interface to the conversation kit store by turning each call into a
 * ChatAction, dispatching it and casting the untyped reply to the Result type the interface
 * promises. Settings, the current user and the access token are read from the store directly, and
 * listener registration and event publishing pass straight through to it. Only the user creation,
 * authentication, cache clearing and logout paths take the shared mutex, so those dispatches run
 * one at a time while every other call runs without waiting.
 */
package chat.repository

import app.chat.effects.ChatAction
import app.chat.effects.ConversationKit
import elsaVex.MetadataWriter
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lorraRel.ActivityData
import lorraRel.Conversation
import lorraRel.ConversationDetails
import model.ConversationKitSettings
import lorraRel.ConversationsPagination
import lorraRel.Message
import lorraRel.ProactiveMessage
import lorraRel.User
import chat.model.VisitType

/**
 * Chat repository backed by the conversation kit store.
 * Calls that create or authenticate the user, or log out, are serialized by a mutex.
 */
class ConversationRepository(
        private val store: ConversationKit,
        private val metadataService: MetadataWriter,
) : ChatRepository {

    /**
     * Kotlin's Mutex is not reentrant, so a locked method that calls another locked method on this
     * repository would suspend forever; withLock releases the lock even when the dispatch throws.
     */
    private val mutex = Mutex()

    private val conversationFlow = this.store.state

    override val settings: ConversationKitSettings
        get() = this.store.settings

    /**
     * The cast is unchecked because generic types are erased: a reply that is not a Result fails
     * here with ClassCastException, but a Result holding some other value type only fails later,
     * where the caller reads that value.
     */
    override suspend fun getVisitType(): Result<VisitType?> {
        return this.store.dispatch(
                ChatAction.GetVisitType
        ) as Result<VisitType?>
    }

    /**
     * The message and conversation id go into a PrepareMessage action unchanged, and the store's
     * reply is returned as the sent Message.
     */
    override suspend fun sendMessage(message: Message, conversationId: String): Result<Message> {
        return this.store.dispatch(
                ChatAction.PrepareMessage(
                        message = message,
                        conversationId = conversationId
                )
        ) as Result<Message>
    }

    override suspend fun submitAction(
            conversationId: String,
            actionId: String
    ): Result<Unit> {
        return this.store.dispatch(
                ChatAction.SendPostbackAction(
                        conversationId = conversationId,
                        actionId = actionId
                )
        ) as Result<Unit>
    }

    /**
     * A null proactiveMessageId is passed through as is, leaving the store to decide how to create
     * the conversation without one.
     */
    override suspend fun createConversation(proactiveMessageId: Int?): Result<Conversation> {
        return this.store.dispatch(
                ChatAction.CreateConversation(proactiveMessageId)
        ) as Result<Conversation>
    }

    override suspend fun getConversation(conversationId: String): Result<Conversation> {
        return this.store.dispatch(
                ChatAction.GetConversation(
                        conversationId = conversationId
                )
        ) as Result<Conversation>
    }

    /**
     * The beforeTimestamp value is forwarded unchanged in a LoadMoreMessages action.
     */
    override suspend fun getMessages(conversationId: String, beforeTimestamp: Double): Result<List<Message>> {
        return this.store.dispatch(
                ChatAction.LoadMoreMessages(
                        conversationId = conversationId,
                        beforeTimestamp = beforeTimestamp
                )
        ) as Result<List<Message>>
    }

    override suspend fun getConversationDetails(conversationId: String): Result<ConversationDetails> {
        return this.store.dispatch(
                ChatAction.GetConversationDetails(
                        conversationId = conversationId
                )
        ) as Result<ConversationDetails>
    }

    override suspend fun getProactiveMessage(proactiveMessageId: Int): Result<ProactiveMessage?> {
        return this.store.dispatch(
                ChatAction.GetProactiveMessage(
                        proactiveMessageId = proactiveMessageId
                )
        ) as Result<ProactiveMessage?>
    }

    /**
     * The dispatch result is dropped here, as it is in sync, recordVisit, dismissProactiveMessage,
     * addProactiveMessage, registerPushToken and saveMessage, so callers get no success or failure
     * signal.
     */
    override suspend fun reportActivity(activityData: ActivityData, conversationId: String) {
        this.store.dispatch(
                ChatAction.SendActivityData(
                        activityData = activityData,
                        conversationId = conversationId
                )
        )
    }

    /**
     * The offset and the fromCache flag reach the store unchanged.
     */
    override suspend fun getConversations(offset: Int, fromCache: Boolean): Result<ConversationsPagination> {
        return this.store.dispatch(
                ChatAction.GetConversations(
                        offset = offset,
                        fromCache = fromCache
                )
        ) as Result<ConversationsPagination>
    }

    override suspend fun sync() {
        this.store.dispatch(ChatAction.Reconnect)
    }

    override suspend fun recordVisit(visitType: VisitType) {
        this.store.dispatch(ChatAction.SetVisitType(visitType))
    }

    override suspend fun dismissProactiveMessage(proactiveMessageId: Int) {
        this.store.dispatch(
                ChatAction.DismissProactiveMessage(proactiveMessageId)
        )
    }

    override suspend fun addProactiveMessage(proactiveMessage: ProactiveMessage) {
        this.store.dispatch(ChatAction.AddProactiveMessage(proactiveMessage))
    }

    /**
     * ProactiveMessageReferral takes its arguments positionally with conversationId first, the
     * reverse of this method's parameter order.
     */
    override suspend fun createProactiveConversation(proactiveMessageId: Int?, conversationId: String): Result<Conversation> {
        return this.store.dispatch(
                ChatAction.ProactiveMessageReferral(
                    conversationId,
                    proactiveMessageId
                )
        ) as Result<Conversation>
    }

    override suspend fun registerPushToken(pushNotificationToken: String) {
        this.store.dispatch(
                ChatAction.PreparePushToken(pushNotificationToken)
        )
    }

    /**
     * The user comes from the store's access data without dispatching an action and without taking
     * the mutex.
     */
    override suspend fun getCurrentUser(): User? {
        return this.store.fetchAccessData()
    }

    /**
     * The message is sent as the mediaMessage of a DownloadAttachmentAction.
     */
    override suspend fun saveMessage(conversationId: String, message: Message) {
        this.store.dispatch(
                ChatAction.DownloadAttachmentAction(
                        conversationId = conversationId,
                        mediaMessage = message
                )
        )
    }

    /**
     * The single event is wrapped in a one-element list because the store notifies listeners with
     * a list.
     */
    override fun publishEvent(event: ChatEvent) = this.store.notifyListeners(listOf(event))

    override fun addListener(listener: ChatEventListener) = this.store.addListener(listener)
    override fun removeListener(listener: ChatEventListener) = this.store.removeListener(listener)

    /**
     * Runs the CreateUser action under the mutex, so it cannot overlap authenticate, clearCache or
     * logout.
     */
    override suspend fun getProactiveMessageInfo(proactiveMessageId: Int?): Result<User?> {
        return mutex.withLock {
            this.store.dispatch(ChatAction.CreateUser(proactiveMessageId))
                    as Result<User?>
        }
    }

    override suspend fun authenticate(jwt: String): Result<User?> {
        return mutex.withLock {
            this.store.dispatch(
                    ChatAction.Authenticate(jwt)
            ) as Result<User?>
        }
    }

    /**
     * The token is read without the mutex, so it can run while authenticate or logout is still in
     * progress.
     */
    override suspend fun getCurrentToken(): String? {
        return this.store.accessLevel.token()
    }

    override suspend fun clearCache() {
        mutex.withLock {
            this.store.dispatch(ChatAction.ClearCache)
        }
    }

    /**
     * Dispatches the same ClearCache action as clearCache, but returns the cast result instead of
     * discarding it.
     */
    override suspend fun logout(): Result<Unit?> {
        return mutex.withLock {
            this.store.dispatch(ChatAction.ClearCache) as Result<Unit?>
        }
    }

    /**
     * Returns the MetadataWriter given to the constructor on every access.
     */
    override val updates: MetadataWriter
        get() = metadataService

}
