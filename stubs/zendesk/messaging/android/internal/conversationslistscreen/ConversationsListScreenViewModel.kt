// Stand-in for the Zendesk Messaging SDK's conversations-list view model (not served here): it loads the
// user's conversations through the project's ConversationsListRepository into the list state, on creation
// and on refresh().
package zendesk.messaging.android.internal.conversationslistscreen

import analytics.MessagingAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachments.VisibleScreenTracker
import app.conversations2.ConversationsListState
import app.providers2.ConversationsListRepository
import chat.repository.ChatRepository
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import messaging.notification.config.MessagingSettings

/**
 * Of the six constructor arguments only repository is read; the other five are held but unused in
 * this stub, whereas the SDK's view model also follows the conversation kit's events to keep the
 * list current.
 */
internal class ConversationsListScreenViewModel(
    private val messagingSettings: MessagingSettings,
    private val conversationKit: ChatRepository,
    private val repository: ConversationsListRepository,
    private val visibleScreenTracker: VisibleScreenTracker,
    private val messagingEventDispatcher: ConversationKitBridge,
    private val analyticsProcessor: MessagingAnalyticsTracker,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ConversationsListState())
    val state: StateFlow<ConversationsListState> = mutableState.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            val loading = repository.createScreenState(isLoading = true, state = mutableState.value)
            mutableState.value = loading
            mutableState.value = repository.refreshConversations(loading, updateStateIfFailed = true)
        }
    }
}
