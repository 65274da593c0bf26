/*
 * Implements ChatRepository as a stateless singleton that does no chat work, so callers get a
 * uniform failure instead of real data. Calls that return a result hand back Result2.Failure
 * carrying ErrorInfo.ChatFailure, and most of them also log that error's message as a warning.
 * Calls that only have side effects just log, and two accessors throw the same error. No state is
 * kept, so calls can come in any order and can repeat without changing later results.
 */
package app.error3

import app.error3.events.EventHandler
import lorraRel.ActivityData
import lorraRel.Conversation
import lorraRel.ConversationDetails
import lorraRel.ConversationsPagination
import lorraRel.Message
import lorraRel.ProactiveMessage
import chat.model.Settings
import lorraRel.User
import chat.model.VisitType
import chat.repository.ChatEvent
import chat.repository.ChatEventListener
import chat.repository.ChatRepository
import chat.repository.Result2
import zendesk.logger.Logger

/**
 * Stand-in repository: every call fails with [ErrorInfo.ChatFailure], throws it, or only logs it.
 */
object ElleLorUseCase : ChatRepository {

    /**
     * Returns the failure without logging, as submitAction, getConversationDetails and
     * getProactiveMessage also do, so no warning is written for these calls.
     */
    override suspend fun getVisitType(): Result2<VisitType> = Result2.Failure(ErrorInfo.ChatFailure)

    /**
     * The Failure is built first and .also logs as a side effect, so the value returned is still
     * the Failure and not whatever the logger returns. The message is neither sent nor stored.
     */
    override suspend fun sendMessage(message: Message, conversationId: String): Result2<Message> = Result2.Failure(ErrorInfo.ChatFailure).also {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
    }

    override suspend fun submitAction(
        conversationId: String,
        actionId: String,
    ): Result2<Unit> = Result2.Failure(ErrorInfo.ChatFailure)

    override suspend fun createConversation(proactiveMessageId: Int?): Result2<Conversation> = Result2.Failure(ErrorInfo.ChatFailure).also {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
    }

    override suspend fun getConversation(conversationId: String): Result2<Conversation> = Result2.Failure(ErrorInfo.ChatFailure).also {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
    }

    override suspend fun getMessages(conversationId: String, beforeTimestamp: Double): Result2<List<Message>> = Result2.Failure(ErrorInfo.ChatFailure).also {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
    }

    override suspend fun getConversationDetails(conversationId: String): Result2<ConversationDetails> = Result2.Failure(ErrorInfo.ChatFailure)

    override suspend fun getProactiveMessage(proactiveMessageId: Int): Result2<ProactiveMessage> = Result2.Failure(ErrorInfo.ChatFailure)

    /**
     * With an expression body, the return value is whatever Logger.w returns. The activity data is
     * dropped.
     */
    override suspend fun reportActivity(activityData: ActivityData, conversationId: String) = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    override suspend fun getConversations(offset: Int, fromCache: Boolean): Result2<ConversationsPagination> = Result2.Failure(ErrorInfo.ChatFailure).also {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
    }

    override suspend fun sync() = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    override suspend fun recordVisit(visitType: VisitType) = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    override suspend fun dismissProactiveMessage(proactiveMessageId: Int) = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    override suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage) = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    /**
     * Logs, then returns LoggingEventHandler instead of failing, so callers that subscribe to
     * updates still get a usable EventHandler object.
     */
    override fun getUpdates(): EventHandler {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
        return LoggingEventHandler
    }

    /**
     * The listener is not stored, so removeListener has nothing to remove and publishEvent reaches
     * no listener.
     */
    override fun addListener(listener: ChatEventListener) = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    /**
     * Throws because a plain Settings return has no failure form. ErrorInfo.ChatFailure must
     * therefore be a Throwable, and callers must catch it.
     */
    override fun getSettings(): Settings = throw ErrorInfo.ChatFailure

    override suspend fun authenticate(jwt: String): Result2<User> = Result2.Failure(ErrorInfo.ChatFailure).also {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
    }

    /**
     * Like getSettings, this throws ChatFailure and never yields a token, so a coroutine calling
     * it fails at this call unless it catches the error.
     */
    override suspend fun getCurrentToken(): String = throw ErrorInfo.ChatFailure

    override suspend fun clearCache() = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    override suspend fun logout(): Result2<Unit> = Result2.Failure(ErrorInfo.ChatFailure).also {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
    }

    override suspend fun createProactiveConversation(proactiveMessageId: Int?, conversationId: String): Result2<Conversation> = Result2.Failure(ErrorInfo.ChatFailure).also {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
    }

    override suspend fun registerPushToken(pushNotificationToken: String) = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    /**
     * The nullable return type lets this report that there is no user by returning null, where
     * other calls fail.
     */
    override suspend fun getCurrentUser(): User? {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
        return null
    }

    override suspend fun saveMessage(conversationId: String, message: Message) = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    override fun publishEvent(event: ChatEvent) = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    override fun removeListener(listener: ChatEventListener) = Logger.w("Zendesk", ErrorInfo.ChatFailure.message)

    /**
     * Declared to return Result2<User>, but only the failure is ever produced, and it is logged
     * first.
     */
    override suspend fun getProactiveMessageInfo(proactiveMessageId: Int?): Result2<User> = Result2.Failure(ErrorInfo.ChatFailure).also {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.message)
    }
}

/** The chat repository used while messaging is not initialised. */
typealias NoOpChatProvider = ElleLorUseCase
