/*
 * Builds view models through the saved-state factory, so each one receives a SavedStateHandle
 * along with the analytics tracker and conversation bridge this factory holds.
 */
package viewmodel

import androidx.savedstate.SavedStateRegistryOwner
import analytics.MessagingAnalyticsTracker
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionViewModel

class ElleLorViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val analyticsProcessor: MessagingAnalyticsTracker,
    private val messagingEventDispatcher: ConversationKitBridge
) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Key and modelClass are not consulted: every call returns a ConversationExtensionViewModel,
     * cast to the requested T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The handle is supplied by AbstractSavedStateViewModelFactory, seeded from defaultArgs.
        return ConversationExtensionViewModel(
            stateHandle = handle,
            analyticsProcessor = analyticsProcessor,
            messagingEventDispatcher = messagingEventDispatcher
        ) as T
    }
}
