package zendesk.messaging.android.internal.conversationscreen.conversationextension

import analytics.MessagingAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge

/**
 * The conversation-extension screen's ViewModel, as ElleLorViewModelFactory builds it: it keeps the
 * saved state of the screen, the analytics tracker and the conversation-kit event bridge. Nothing
 * reads members from it yet.
 */
class ConversationExtensionViewModel(
    val stateHandle: SavedStateHandle,
    val analyticsProcessor: MessagingAnalyticsTracker,
    val messagingEventDispatcher: ConversationKitBridge,
) : ViewModel()
