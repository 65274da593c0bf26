// Stand-in for the Zendesk Messaging SDK's conversation kit and its messaging server (neither is served here; the
// server side is not rebuilt): the device keeps one user with one conversation. A message the user sends is kept as
// sent, with the conversation fields set through Messaging as its metadata. Calls of the kit that the chat's screens
// don't make answer a failure.
package zendesk.messaging.android.internal

import chat.errors.BlankMessageException
import chat.model.Settings
import chat.model.VisitType
import chat.repository.ChatEvent
import chat.repository.ChatEventListener
import chat.repository.ChatRepository
import chat.repository.ErrorType
import chat.repository.Result2
import elsaVex.MetadataWriter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lorraRel.ActivityData
import lorraRel.Author
import lorraRel.ContentTypes
import lorraRel.Conversation
import lorraRel.ConversationDetails
import lorraRel.ConversationStatus
import lorraRel.ConversationType
import lorraRel.ConversationsPagination
import lorraRel.Message
import lorraRel.MessageContent
import lorraRel.Participant
import lorraRel.ProactiveMessage
import lorraRel.User

object LocalConversation : ChatRepository {

    const val CONVERSATION_ID = "local-conversation"
    private const val USER_ID = "local-user"

    private val fields = ConcurrentHashMap<String, Any>()
    private val mutableMessages = MutableStateFlow<List<Message>>(emptyList())

    /** The conversation's messages, oldest first. */
    val messages: StateFlow<List<Message>> = mutableMessages.asStateFlow()

    /** Replaces the fields sent along with the next messages. */
    fun setConversationFields(fields: Map<String, Any>) {
        this.fields.clear()
        this.fields.putAll(fields)
    }

    fun conversationFields(): Map<String, Any> = HashMap(fields)

    /**
     * Keeps [text] as a message of the user, sent, with the current conversation fields.
     * @throws BlankMessageException for blank text
     */
    fun send(text: String): Message {
        if (text.isBlank()) throw BlankMessageException()
        return keep(Message.create(MessageContent.Text(text.trim())))
    }

    private fun keep(message: Message): Message {
        val sent = message.copy(author = Author(id = USER_ID), status = ContentTypes.Sent(), metadata = conversationFields())
        mutableMessages.update { it + sent }
        return sent
    }

    /** Forgets the conversation and its fields (the user logged out). */
    fun clear() {
        fields.clear()
        mutableMessages.value = emptyList()
    }

    private val myself = Participant(USER_ID, USER_ID, 0, null)

    private fun conversation() = Conversation(
        CONVERSATION_ID, null, null, null, ConversationType.PERSONAL, true, emptyList(), null, null, myself,
        listOf(myself), messages.value, false, ConversationStatus.ACTIVE, conversationFields(), createdAt = null,
    )

    private fun user() = User(USER_ID, conversations = listOf(conversation()))

    private fun <T> ofConversation(conversationId: String, value: () -> T): Result2<T> =
        if (conversationId == CONVERSATION_ID) Result2.Success(value()) else Result2.Failure(ErrorType.UserNotFound)

    override suspend fun getCurrentUser(): User = user()

    override suspend fun getConversation(conversationId: String) = ofConversation(conversationId) { conversation() }

    /**
     * The proactiveMessageId is ignored and nothing new is created: the one local conversation
     * comes back, where the real kit creates another conversation on the server.
     */
    override suspend fun createConversation(proactiveMessageId: Int?): Result2<Conversation> = Result2.Success(conversation())

    override suspend fun getConversations(offset: Int, fromCache: Boolean): Result2<ConversationsPagination> =
        Result2.Success(ConversationsPagination(listOf(conversation()), false))

    override suspend fun getConversationDetails(conversationId: String) =
        ofConversation(conversationId) { ConversationDetails(conversationId) }

    override suspend fun getMessages(conversationId: String, beforeTimestamp: Double) =
        ofConversation(conversationId) { messages.value.filter { it.beforeTimestamp < beforeTimestamp } }

    override suspend fun saveMessage(conversationId: String, message: Message) {
        if (conversationId == CONVERSATION_ID) keep(message)
    }

    override suspend fun sendMessage(message: Message, conversationId: String) = ofConversation(conversationId) { keep(message) }

    override suspend fun getProactiveMessageInfo(proactiveMessageId: Int?): Result2<User> = Result2.Success(user())

    /**
     * Any jwt is accepted without being read and gives the local user, while the real kit signs
     * the user in only after the server has verified the token.
     */
    override suspend fun authenticate(jwt: String): Result2<User> = Result2.Success(user())

    override suspend fun createProactiveConversation(proactiveMessageId: Int?, conversationId: String) =
        ofConversation(conversationId) { conversation() }

    override suspend fun getProactiveMessage(proactiveMessageId: Int): Result2<ProactiveMessage> = Result2.Failure(ErrorType.UserNotFound)

    override suspend fun submitAction(conversationId: String, actionId: String): Result2<Unit> = Result2.Failure(ErrorType.UserNotFound)

    override suspend fun getVisitType(): Result2<VisitType> = Result2.Success(VisitType.REPEAT)

    override suspend fun logout(): Result2<Unit> = Result2.Success(clear())

    override suspend fun clearCache() = Unit

    /**
     * Typing and read activity goes nowhere here, while the real kit reports it to the server.
     */
    override suspend fun reportActivity(activityData: ActivityData, conversationId: String) = Unit

    override suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage) = Unit

    override suspend fun sync() = Unit

    /**
     * The push token is dropped, so no push ever arrives, unlike the real kit, which registers it
     * with the server.
     */
    override suspend fun registerPushToken(pushNotificationToken: String) = Unit

    override suspend fun dismissProactiveMessage(proactiveMessageId: Int) = Unit

    override suspend fun recordVisit(visitType: VisitType) = Unit

    override suspend fun getCurrentToken(): String = ""

    override fun getSettings(): Settings = Settings()

    /**
     * Listeners are not kept, so no chat event ever reaches one, unlike the real kit, which
     * notifies its listeners.
     */
    override fun addListener(listener: ChatEventListener) = Unit

    override fun removeListener(listener: ChatEventListener) = Unit

    override fun publishEvent(event: ChatEvent) = Unit

    override fun getUpdates(): MetadataWriter = object : MetadataWriter {
        override suspend fun writeFields(fields: Map<String, Any?>) {
            this@LocalConversation.fields.putAll(fields.filterValues { it != null }.mapValues { it.value!! })
        }
    }
}
