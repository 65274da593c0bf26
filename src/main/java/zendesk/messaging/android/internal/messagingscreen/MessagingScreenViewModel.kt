/*
 * Drives the messaging screen's state from saved navigation arguments. On creation, if a
 * conversation id or a notification id was saved, it sends campaign, conversation-list and
 * conversation events through the bridge and publishes a loaded conversation state directly.
 * Otherwise it asks the resolver to pick a screen from the saved MessagingScreen. All state passes
 * through one MutableStateFlow, which getState exposes read-only, and analytics events are tracked
 * in viewModelScope coroutines. onAction lets the UI re-resolve the screen, open a conversation
 * from a notification, or reset to Idle once navigation completes, which also clears the saved
 * notification and campaign ids.
 */
package zendesk.messaging.android.internal.messagingscreen

import analytics.MessagingAnalyticsTracker
import analytics.MessagingEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import app.attachments.MessagingScreenResolver
import app.attachments.PreferenceDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messaging.MessagingScreen
import navigation.getFragmentTag

internal class MessagingScreenViewModel
internal constructor(
    private val messagingEntryPointHandler: MessagingScreenResolver,
    initialState: ElleLorUseCase = ElleLorUseCase.Idle,
    private val stateHandle: SavedStateHandle,
    private val analyticsProcessor: MessagingAnalyticsTracker,
    private val messagingEventDispatcher: ConversationKitBridge,
) : ViewModel() {

    // Read once at construction and later changed only by onAction; the new value is never written
    // back to the saved state.
    private var conversationId: String? = stateHandle.getLiveData<String>("CONVERSATION_ID").value

    // Screen to open, kept in the saved state
    internal var SavedStateHandle.messagingScreen: MessagingScreen by PreferenceDelegate.ErrorTranslationListener(
        "MESSAGING_SCREEN",
        MessagingScreen.MostRecentActiveConversation()
    )
    // A notification id that was never saved reads as -1.
    private val notificationId = stateHandle.getLiveData("NOTIFICATION_ID", -1)
    private val campaignId = stateHandle.getLiveData<String?>("CAMPAIGN_ID")

    // Holds the current screen state; every transition in this class goes through this flow.
    private val stateFlow = MutableStateFlow(initialState)
    private val state = stateFlow.asStateFlow()

    init {
        // For example, a notification id of -1 with no conversation id fails the check and takes
        // the resolver path, while a conversation id alone with -1 passes.
        if (hasValidConversationArgs()) {
            fetchCampaignMessage()
            fetchConversationList()
            // The notification id is passed as the proactive id.
            loadConversation(conversationId, notificationId.value)
            fetchConversation(conversationId)
        } else {
            updateScreenState(stateHandle.messagingScreen)
        }

        // Tracked on both branches.
        dispatchEntryPointAction(
            MessagingEvent.NavigationStart
        )
    }

    // -1 marks a missing notification id
    private fun hasNotificationId() = notificationId.value?.let {
        it != -1
    } ?: true

    private fun hasValidConversationArgs(): Boolean {
        val nid = notificationId.value
        val cid = conversationId
        // False only when both are missing; either one alone is enough.
        return !(nid == -1 && cid == null)
    }

    private fun exitActionToString(exitAction: MessagingScreen.ExitAction) =
        when (exitAction) {
            MessagingScreen.ExitAction.Close -> "close"
            MessagingScreen.ExitAction.ReturnToConversationList -> "conversationlist"
        }

    private fun fetchConversationList() {
        messagingEventDispatcher.sendSimpleEvent()
    }

    private fun fetchConversation(conversationId: String?) {
        // Sends only when the notification id is -1, so a launch from a notification skips this
        // event.
        if (conversationId != null && !hasNotificationId()) {
            messagingEventDispatcher.sendConversationEvent(conversationId)
        }
    }

    private fun trackScreen(messagingScreen: MessagingScreen, screen: String) {
        // ConversationListScreen carries no exit action, so it is always reported as close.
        val exitActionAsString = when (messagingScreen) {
            is MessagingScreen.MostRecentActiveConversation -> exitActionToString(messagingScreen.exitAction)
            is MessagingScreen.ConversationListScreen -> "close"
            is MessagingScreen.ConversationScreen -> exitActionToString(messagingScreen.exitAction)
            is MessagingScreen.NewConversationScreen -> exitActionToString(messagingScreen.exitAction)
        }

        val screenAsString = when (messagingScreen) {
            is MessagingScreen.MostRecentActiveConversation -> "mostRecentActiveConversation"
            is MessagingScreen.ConversationListScreen -> "conversationListScreen"
            is MessagingScreen.ConversationScreen -> "conversation"
            is MessagingScreen.NewConversationScreen -> "newConversation"
        }

        // Tracking runs in its own coroutine and does not hold up the state update that called it.
        viewModelScope.launch {
            analyticsProcessor.trackEvent(MessagingEvent.ScreenChange(screenAsString, screen, exitActionAsString))
        }
    }

    private fun updateScreenState(messagingScreen: MessagingScreen) {
        // Loading is published before the suspend call, so collectors see it while the resolver
        // works.
        stateFlow.update { ElleLorUseCase.Loading }
        viewModelScope.launch {
            val resolvedScreen = messagingEntryPointHandler.determineScreen(messagingScreen)
            stateFlow.update {
                when (resolvedScreen) {
                    is ResolvedScreen.ConversationWithId -> {
                        ElleLorUseCase.Conversation(resolvedScreen.conversationId)
                    }
                    is ResolvedScreen.Conversation -> {
                        trackScreen(messagingScreen, "conversationScreen")
                        ElleLorUseCase.Loaded(screen = resolvedScreen)
                    }
                    is ResolvedScreen.ConversationList -> {
                        trackScreen(messagingScreen, "conversationListScreen")
                        ElleLorUseCase.Loaded(screen = resolvedScreen)
                    }
                    is ResolvedScreen.NewConversation -> {
                        ElleLorUseCase.Loaded(screen = resolvedScreen)
                    }
                }
            }
        }
    }

    private fun fetchCampaignMessage() {
        val nid = notificationId.value
        val campaign = campaignId.value
        // A -1 notification id is non-null, so it still passes when a non-empty campaign id is
        // present.
        if (nid != null && !campaign.isNullOrEmpty()) {
            messagingEventDispatcher.sendProactiveMessageEvent(notificationId = nid, campaignId = campaign)
        }
    }

    private fun loadConversation(conversationId: String?, proactiveId: Int?) {
        // Loading and Loaded are set back to back, and a conflating StateFlow collector may only
        // observe Loaded.
        stateFlow.update { ElleLorUseCase.Loading }
        stateFlow.update {
            // takeUnless maps -1 to null, so proactiveId 7 gives Conversation(id, 7) and -1 gives
            // Conversation(id, null).
            ElleLorUseCase.Loaded(
                true,
                ResolvedScreen.Conversation(
                    conversationId, proactiveId.takeUnless { it == -1 }
                )
            )
        }

        // A null proactiveId is not -1, so it is tracked as a proactive entry.
        if (proactiveId != -1) {
            dispatchEntryPointAction(
                MessagingEvent.EntryPoint.Proactive
            )
        } else {
            dispatchEntryPointAction(
                MessagingEvent.EntryPoint.Conversation
            )
        }
    }

    private fun dispatchEntryPointAction(
        action: MessagingEvent
    ) {
        viewModelScope.launch {
            analyticsProcessor.trackEvent(action)
        }
    }

    fun onAction(action: MessagingScreenAction) {
        when (action) {
            is MessagingScreenAction.ResolveScreen -> updateScreenState(stateHandle.messagingScreen)
            is MessagingScreenAction.LaunchConversationScreenFromNotification -> {
                conversationId = action.conversationId
                // Setting the key updates the notificationId live data, so the next line reads the
                // new value; a null proactiveId is stored as -1.
                stateHandle["NOTIFICATION_ID"] = action.proactiveId ?: -1
                loadConversation(action.conversationId, notificationId.value)
                fetchConversation(action.conversationId)
            }
            MessagingScreenAction.NavigationComplete -> {
                // Only a Loaded state qualifies; any other state yields null and skips tracking.
                val prevState = stateFlow.value as? ElleLorUseCase.Loaded
                if (prevState != null &&
                    prevState.screen.getFragmentTag() == "ConversationFragment" &&
                    !prevState.isHandled
                ) {
                    dispatchEntryPointAction(MessagingEvent.EntryPoint.Screen)
                }

                // Clearing the ids stops the campaign event and the proactive entry from being
                // replayed from the saved state; CONVERSATION_ID is left unchanged.
                stateFlow.update { ElleLorUseCase.Idle }
                stateHandle["NOTIFICATION_ID"] = -1
                stateHandle["CAMPAIGN_ID"] = null
            }
        }
    }

    fun getState(): StateFlow<ElleLorUseCase> {
        return state
    }
}
