/*
 * Holds the conversation screen's state in one StateFlow and derives the message log from it. At
 * construction it starts two collections that last for the view model's lifetime: typing actions,
 * and the repository's conversations. It then resolves the conversation to show, which is the
 * saved-state id when present and otherwise the repository's choice under the messaging settings.
 * A resolved conversation is stored, marked as the visible one, and its wait-time states are
 * followed; a failure is only logged. Sending, visibility and referral calls all read the current
 * conversation id and do nothing while none is loaded.
 */
package zendesk.messaging.android.internal.conversationscreen

import analytics.MessagingAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachments.AttachmentInfoReader
import app.attachments.ConversationTitleProvider
import app.attachments.NewMessagesDividerHandler
import app.attachments.VisibleScreenTracker
import app.conversation.repository.ConversationScreenRepository
import app.conversation.repository.ConversationState
import backoff.WaitTimeBannerService
import chat.messages.Author
import chat.messages.ChatItem
import chat.messages.LoadState
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lorraRel.Message
import lorraRel.MessageContent
import messaging.notification.config.MessagingSettings
import zendesk.logger.Logger

/**
 * The conversation screen's state: it resolves the conversation to show (the one asked for in the saved state, or
 * the user's own), follows its wait-time banner and the proactive referrals, and reports the person's typing.
 */
internal class ConversationScreenViewModel(
    private val messagingSettings: MessagingSettings,
    private val messageLogEntryMapper: MessageLogEntryMapper,
    private val newMessagesDividerHandler: NewMessagesDividerHandler,
    private val savedStateHandle: SavedStateHandle,
    private val visibleScreenTracker: VisibleScreenTracker,
    private val coroutineScope: CoroutineScope,
    private val attachmentInfoReader: AttachmentInfoReader,
    private val conversationScreenRepository: ConversationScreenRepository,
    private val typingEvents: TypingEvents,
    private val conversationTitleProvider: ConversationTitleProvider,
    private val waitTimeBannerService: WaitTimeBannerService,
    private val messagingEventDispatcher: ConversationKitBridge,
    private val analyticsTracker: MessagingAnalyticsTracker,
) : ViewModel() {

    /**
     * Internal, so code elsewhere in the module can write it as well. The writes in this class go
     * through update and copy, which keeps every field except conversation.
     */
    internal val mutableUiState = MutableStateFlow(ConversationState())
    val uiState: StateFlow<ConversationState> = mutableUiState.asStateFlow()

    /** The conversation's message log as its cells show it (the message log entry mapper's items). */
    val messageLog: Flow<List<ChatItem>> = uiState.mapNotNull { it.conversation }.map { conversation ->
        messageLogEntryMapper.buildMessageLogEntries(conversation, null, Author.Unknown, LoadState.NONE, null)
    }

    /** Unread messages of the conversation when it was opened; null until it is loaded. */
    var unreadCount: Int? = null
        private set

    /** What the screen keeps across its re-creation. */
    val preferencesStorage = SavedStatePreferences(savedStateHandle)

    /**
     * Set only in onCleared and read only through isClosed.
     */
    private var closed = false
    /**
     * The single running wait-time collection; followWaitTime cancels it before starting another,
     * so two conversations' banners never feed the state at once.
     */
    private var waitTimeJob: Job? = null

    init {
        // Both collections run in viewModelScope, so they end when the view model is cleared; the
        // handlers receive this view model to act on.
        viewModelScope.launch { typingEvents.actions.collect(TypingEventHandler(this@ConversationScreenViewModel)) }
        viewModelScope.launch {
            conversationScreenRepository.conversations.collect(ProactiveReferralCollector(this@ConversationScreenViewModel))
        }
        // Runs after the collectors are launched; the result arrives asynchronously, so uiState
        // starts with no conversation.
        loadConversation()
    }

    private fun loadConversation() {
        viewModelScope.launch {
            try {
                // shouldStartDefaultConversation is the inverse of the conversation-list setting.
                // With the list enabled, isMultiConvoEnabled is true and no default conversation
                // is started. With it disabled, the repository may start one.
                val conversation = conversationScreenRepository.resolveConversation(
                    conversationId = savedStateHandle.get<String>(CONVERSATION_ID),
                    canUserCreateMoreConversations = messagingSettings.isCreateConversationEnabled(),
                    isMultiConvoEnabled = messagingSettings.isConversationListEnabled(),
                    messagingScreenNavigation = null,
                    shouldStartDefaultConversation = !messagingSettings.isConversationListEnabled(),
                )
                // Falls back to 0 when the conversation has no entry for the user, so unreadCount
                // is non-null after any successful load and stays null only if loading fails.
                unreadCount = conversation.myself?.unreadCount ?: 0
                mutableUiState.update { it.copy(conversation = conversation) }
                // Must follow the state update: setActive reads uiState.value.conversation, and
                // calling it earlier would mark no conversation visible.
                setActive(true)
                followWaitTime(conversation.id)
            } catch (e: Exception) {
                // Any exception from resolving or storing ends here, leaving the state without a
                // conversation, so the id-dependent calls below return early.
                Logger.e(TAG, "Failed to load the conversation", e)
            }
        }
    }

    private fun followWaitTime(conversationId: String) {
        waitTimeJob?.cancel()
        waitTimeJob = viewModelScope.launch {
            waitTimeBannerService.waitTimeStates(conversationId).collect(WaitTimeBannerCollector(this@ConversationScreenViewModel))
        }
    }

    /**
     * The report is launched in the injected scope, not viewModelScope, so its lifetime is that
     * scope's rather than ending when the view model is cleared.
     */
    fun handleAction(action: LotteryActionType) {
        when (action) {
            is LotteryActionType.Typing -> coroutineScope.launch {
                conversationScreenRepository.reportActivity(action.activityData, action.conversationId)
            }
        }
    }

    /** The composer's send button (the rendering's onSendButtonClicked): [text] joins the conversation, read again. */
    fun sendMessage(text: String) {
        // Nothing is sent before a conversation is loaded, or for blank text such as "   ".
        val conversationId = uiState.value.conversation?.id ?: return
        if (text.isBlank()) return
        viewModelScope.launch {
            try {
                // Surrounding whitespace is dropped, so "  hi " is sent as "hi".
                conversationScreenRepository.sendMessage(conversationId, Message.create(MessageContent.Text(text.trim())))
                // The conversation is fetched again after the send so the state reflects the
                // repository's copy, including the new message.
                val conversation = conversationScreenRepository.getConversation(conversationId)
                mutableUiState.update { it.copy(conversation = conversation) }
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to send the message", e)
            }
        }
    }

    fun isClosed(): Boolean = closed

    /** Marks the conversation as the one on screen, or as no longer shown. */
    fun setActive(active: Boolean) {
        // Passing null clears the visible conversation; this also happens when active is true but
        // no conversation is loaded yet.
        visibleScreenTracker.setVisibleConversation(if (active) uiState.value.conversation?.id else null)
    }

    /** A proactive referral has been taken into this conversation: the conversations are looked up again. */
    fun onProactiveReferralHandled() {
        // Nothing is dispatched while no conversation is loaded.
        uiState.value.conversation?.id?.let { messagingEventDispatcher.sendConversationEvent(it) }
    }

    override fun onCleared() {
        // Order matters: isClosed turns true first, then the visible conversation is cleared, and
        // then any pending typing state emits its stop action before the ViewModel tears down.
        closed = true
        setActive(false)
        typingEvents.stopTyping()
        super.onCleared()
    }

    /** Flags kept in the screen's saved state. */
    class SavedStatePreferences(private val handle: SavedStateHandle) {
        fun put(key: String, value: Boolean) {
            // The value lives in the SavedStateHandle, so it is kept across process re-creation
            // along with the screen's other saved state.
            handle[key] = value
        }
    }

    private companion object {
        const val TAG = "ConversationScreenVM"
        /**
         * Key under which the saved state holds the conversation id; when absent, get returns null
         * and the repository chooses the conversation.
         */
        const val CONVERSATION_ID = "CONVERSATION_ID"
    }
}
