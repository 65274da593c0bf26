/*
 * Resolves which conversation the screen opens, and passes user, message, activity and
 * per-conversation UI persistence calls to their stores. User and conversation lookups go to
 * ChatRepository, and the resolve path rethrows each Result2 failure as its cause, while message
 * and action calls hand Result2 back unchanged. Composer text and form drafts live in
 * MessagingStorage, keyed by conversation id. The proactive ids from setProactiveState and the
 * revoked-access flag are mutable state that ensureUser and the conversation paths read later, so
 * they must be set before resolveConversation runs. Successful creation calls emit a Visit event
 * on conversations.
 */
package app.conversation.repository

import auth.token.authorizationHeader
import chat.repository.ChatListener
import chat.repository.ChatRepository
import chat.repository.ErrorType
import chat.repository.Result2
import lorraRel.ActivityData
import lorraRel.Conversation
import lorraRel.ConversationStatus
import lorraRel.Message
import lorraRel.User
import conversationkit.UserType
import kotlinx.coroutines.CoroutineDispatcher
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import messaging.persistence.MessagingStorage
import messaging.persistence.StoredForm
import options.ActionOptions
import app.form.FormFieldsResult
import zendesk.logger.Logger
import zendesk.ui.android.conversation.form.DisplayedField
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

internal class ConversationScreenRepository(
    private val conversationKit: ChatRepository,
    private val messagingStorage: MessagingStorage,
    private val defaultDispatcher: CoroutineDispatcher,
    private val messagingEventDispatcher: ConversationKitBridge,
) {

    /**
     * Holds the two proactive ids. hasSendReferralInfo selects the proactive branches and is
     * passed as proactiveMessageId to the creation calls, while proactiveNotificationId is used
     * only by fetchProactiveConversation and a log line.
     */
    private val proactiveState = ProactiveParams()

    /**
     * ensureUser checks this only when no current user exists, so a stored user is still returned
     * while this is true.
     */
    private var userAccessRevoked = false

    /**
     * With no replay or buffer, an emitted Visit reaches only current collectors. emit suspends
     * until each of them has received it, and returns at once when none are collecting.
     */
    private val _conversations = MutableSharedFlow<ProactiveReferralEvent>()
    val conversations: SharedFlow<ProactiveReferralEvent> = _conversations.asSharedFlow()

    fun updateUserAccessRevoked(userAccessHasBeenRevoked: Boolean) {
        userAccessRevoked = userAccessHasBeenRevoked
    }

    // User

    suspend fun createUser(proactiveMessageId: Int?): Result2<User> {
        return conversationKit.getProactiveMessageInfo(proactiveMessageId)
    }

    /**
     * Returns the cached user first, otherwise creates one with the referral id. On
     * UserAlreadyExists it reads the current user again and throws ErrorType.UserNotFound if that
     * is still null, and it rethrows any other failure.
     */
    private suspend fun ensureUser(): User {
        val storedUser = conversationKit.getCurrentUser()
        if (storedUser != null) {
            return storedUser
        }

        if (userAccessRevoked) {
            throw IllegalStateException("User access has been revoked.")
        }

        Logger.i(TAG, "No user created yet, creating user to show the conversation.")

        return when (val result = createUser(proactiveMessageId = proactiveState.hasSendReferralInfo)) {
            is Result2.Success -> {
                // Visit is emitted before the default conversation id is reported and before the
                // user is returned to resolveConversation.
                refreshConversations()
                reportUserResult(result)
                result.value
            }

            is Result2.Failure -> {
                if (result.cause is ErrorType.UserAlreadyExists) {
                    conversationKit.getCurrentUser() ?: throw ErrorType.UserNotFound
                } else {
                    throw result.cause
                }
            }
        }
    }

    /**
     * Sends the default conversation id to the bridge only for a Proactive user who has a default
     * conversation; in every other case nothing is sent.
     */
    private fun reportUserResult(result: Result2.Success<User>) {
        val conversationId = findDefaultConversationId(result.value)

        if (result.value.type is UserType.Proactive && conversationId != null) {
            messagingEventDispatcher.sendConversationIdEvent(conversationId)
        }
    }

    // Conversation

    suspend fun getConversation(conversationId: String): Conversation {
        return when (val result = conversationKit.getConversation(conversationId)) {
            is Result2.Success -> result.value
            is Result2.Failure -> throw result.cause
        }
    }

    /**
     * Reuses the user's default conversation when one is flagged, and otherwise creates a new one
     * through createProactiveConversation.
     */
    private suspend fun createConversationForUser(user: User): Conversation {
        val conversationId = findDefaultConversationId(user)

        return if (conversationId != null) {
            getConversationById(conversationId)
        } else {
            Logger.i(TAG, "No default conversation found creating a new conversation with proactive ${proactiveState.proactiveNotificationId != null}")
            createProactiveConversation()
        }
    }

    /**
     * Takes the first conversation marked isDefault, and is null when none is, including for an
     * empty list.
     */
    private fun findDefaultConversationId(user: User): String? {
        return user
            .conversations
            .find { it.isDefault }
            ?.id
    }

    /**
     * Fetches offset 0 while bypassing the cache, and yields the first IDLE conversation after
     * sorting with MessageTimeComparator. It is null when none is idle or the request fails, so a
     * failure counts the same as having no idle conversation.
     */
    private suspend fun findIdleConversation(): String? {
        return when (val conversations = conversationKit.getConversations(offset = 0, fromCache = false)) {
            is Result2.Success -> {
                conversations
                    .value
                    .conversations
                    .filter { it.status == ConversationStatus.IDLE }
                    .sortedWith(MessageTimeComparator())
                    .firstOrNull()?.id
            }

            is Result2.Failure -> null
        }
    }

    /**
     * With a referral id set, the conversation goes through fetchProactiveConversation with the
     * notification id. Otherwise it uses plain getConversation, which throws on failure.
     */
    private suspend fun getConversationById(conversationId: String): Conversation {
        return if (proactiveState.hasSendReferralInfo != null) {
            Logger.i(TAG, "Fetching proactive message referral conversation")
            fetchProactiveConversation(conversationId)
        } else {
            Logger.i(TAG, "No proactive conversation, fetching the remote conversation.")
            getConversation(conversationId)
        }
    }

    suspend fun resolveConversation(
        conversationId: String?,
        canUserCreateMoreConversations: Boolean,
        isMultiConvoEnabled: Boolean,
        messagingScreenNavigation: ActionOptions?,
        shouldStartDefaultConversation: Boolean,
    ): Conversation {
        // ensureUser runs first so that a user exists, and it may throw. The idle lookup runs even
        // when an explicit id is given.
        val user = ensureUser()
        val idleConversationId = findIdleConversation()
        // Example: with multi-conversation on and creation disallowed this is true, so the second
        // branch runs only when no idle conversation exists, and otherwise the idle one is reused.
        val isConversationCreationBlocked = isMultiConvoEnabled && !canUserCreateMoreConversations

        return when {
            // The conversation Id passed in
            conversationId != null -> {
                getConversation(conversationId)
            }

            // Multi convo is enabled and new conversations may be created, or there is no idle conversation
            (isMultiConvoEnabled && !isConversationCreationBlocked) || idleConversationId == null -> {
                // A new conversation is created here only when the user may create more and either
                // a referral id is set or navigation asks for NewConversation without starting the
                // default one. For example, canUserCreateMoreConversations false always falls to
                // createConversationForUser, which reuses the default conversation if there is
                // one.
                if (canUserCreateMoreConversations && proactiveState.hasSendReferralInfo != null) {
                    createProactiveConversation()
                } else if (!shouldStartDefaultConversation &&
                    messagingScreenNavigation is ActionOptions.NewConversation &&
                    canUserCreateMoreConversations
                ) {
                    createProactiveConversation()
                } else {
                    createConversationForUser(user = user)
                }
            }

            // Reuse the most suitable idle conversation
            else -> {
                getConversationById(idleConversationId)
            }
        }
    }

    /**
     * Creates a conversation carrying the referral id, emits Visit, then reports the new id to the
     * bridge; failures are rethrown.
     */
    private suspend fun createProactiveConversation(): Conversation {
        return when (val result = conversationKit.createConversation(proactiveMessageId = proactiveState.hasSendReferralInfo)) {
            is Result2.Success -> {
                refreshConversations()
                messagingEventDispatcher.sendConversationIdEvent(result.value.id)
                result.value
            }

            is Result2.Failure -> throw result.cause
        }
    }

    /**
     * Resolves an existing conversation id through the proactive endpoint with the notification
     * id, and emits Visit on success.
     */
    private suspend fun fetchProactiveConversation(conversationId: String): Conversation {
        return when (val result = conversationKit.createProactiveConversation(proactiveMessageId = proactiveState.proactiveNotificationId, conversationId = conversationId)) {
            is Result2.Success -> {
                refreshConversations()
                result.value
            }

            is Result2.Failure -> throw result.cause
        }
    }

    /**
     * Both ids are overwritten together, so passing null clears an earlier value.
     */
    fun setProactiveState(proactiveNotificationId: Int?, hasSendReferralInfo: Int?) {
        proactiveState.proactiveNotificationId = proactiveNotificationId
        proactiveState.hasSendReferralInfo = hasSendReferralInfo
    }

    // Messages

    suspend fun fetchMessagesBefore(conversationId: String, beforeTimestamp: Double): Result2<List<Message>> {
        return conversationKit.getMessages(conversationId = conversationId, beforeTimestamp = beforeTimestamp)
    }

    suspend fun sendMessage(conversationId: String, message: Message) {
        conversationKit.saveMessage(conversationId, message)
    }

    suspend fun resendMessage(message: Message, conversationId: String): Result2<Message> {
        return conversationKit.sendMessage(message, conversationId)
    }

    suspend fun submitAction(conversationId: String, actionId: String): Result2<Unit> {
        return conversationKit.submitAction(conversationId, actionId)
    }

    // Forms and UI persistence

    suspend fun getFormFields(conversationId: String): Map<String, FormFieldsResult> {
        // Rebuilds each stored form as a FormFieldsResult whose fields map each key to a
        // DisplayedField. The result is keyed by formId, so when formIds repeat the last form is
        // kept.
        return messagingStorage.getUIPersistence(conversationId).forms.map { stored ->
            FormFieldsResult(formId = stored.value.formId, fields = stored.value.fields.mapValues { DisplayedField(it.key, it.value) })
        }.associateBy { it.formId }
    }

    suspend fun saveComposerText(conversationId: String, composerText: String) {
        // The read and the save are separate storage calls here, while updateComposerText changes
        // the text inside a single updateUIPersistence call.
        val persistence = messagingStorage.getUIPersistence(conversationId)
        messagingStorage.saveUIPersistence(persistence.copy(composerText = composerText))
    }

    suspend fun getComposerText(conversationId: String): String {
        return messagingStorage.getUIPersistence(conversationId).composerText
    }

    // Activity

    suspend fun reportActivity(activityData: ActivityData, conversationId: String) {
        conversationKit.reportActivity(activityData, conversationId)
    }

    suspend fun updateComposerText(conversationId: String, composerText: String) {
        messagingStorage.updateUIPersistence(conversationId) { uiPersistence ->
            uiPersistence.copy(composerText = composerText)
        }
    }

    /**
     * Removes the form from the stored map, then returns a copy holding that same map for storage
     * to persist.
     */
    suspend fun clearForm(conversationId: String, formId: String) {
        messagingStorage.updateUIPersistence(conversationId) { uiPersistence ->
            uiPersistence.forms.remove(formId)
            uiPersistence.copy(forms = uiPersistence.forms)
        }
    }

    suspend fun getUserId(): String? {
        // Null when no current user exists; no user is created here.
        return conversationKit.getCurrentUser()?.let { authorizationHeader(user = it) }
    }

    suspend fun clearConversations() {
        conversationKit.clearCache()
    }

    suspend fun saveFormField(field: DisplayedField, conversationId: String, formId: String) {
        // Starts an empty StoredForm when the form is not stored yet, writes the value at the
        // field's index (replacing any earlier value there), and saves the whole persistence back.
        val persistence = messagingStorage.getUIPersistence(conversationId)
        val form = persistence.forms[formId] ?: StoredForm(formId = formId)
        form.fields[field.index] = field.value
        persistence.forms[formId] = form
        messagingStorage.saveUIPersistence(persistence.copy(forms = persistence.forms))
    }

    /**
     * Emits a refresh event to the collectors of [conversations] on the default dispatcher.
     */
    private suspend fun refreshConversations() {
        // The caller suspends until the emit finishes on the default dispatcher, which includes
        // waiting for current collectors to receive the event.
        withContext(defaultDispatcher) {
            _conversations.emit(ProactiveReferralEvent.Visit)
        }
    }

    fun removeMessageListener(listener: ChatListener) {
        conversationKit.removeListener(listener)
    }

    fun addMessageListener(listener: ChatListener) {
        conversationKit.addListener(listener)
    }

    private companion object {
        private const val TAG = "ConversationScreenRepository"
    }

    private class MessageTimeComparator : Comparator<Conversation> {
        override fun compare(conversationA: Conversation, conversationB: Conversation): Int {
            return 0
        }
    }
}
