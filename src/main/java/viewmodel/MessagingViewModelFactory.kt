/*
 * Builds MessagingScreenViewModel through the saved-state factory base class, which supplies a
 * SavedStateHandle tied to the owner's registry and defaultArgs. The three collaborators given at
 * construction are passed to each view model the factory creates.
 */
package viewmodel

import analytics.MessagingAnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.attachments.MessagingScreenResolver
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import zendesk.messaging.android.internal.messagingscreen.MessagingScreenViewModel

/**
 * Makes the messaging screen's view model, with its saved state from the given owner.
 */
internal class MessagingViewModelFactory(
    private val messagingEntryPointHandler: MessagingScreenResolver,
    private val analyticsProcessor: MessagingAnalyticsTracker,
    private val messagingEventDispatcher: ConversationKitBridge,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {

    /**
     * Request only MessagingScreenViewModel from this factory. modelClass and key are not
     * consulted, and the result is cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        MessagingScreenViewModel(
            messagingEntryPointHandler = messagingEntryPointHandler,
            stateHandle = handle,
            analyticsProcessor = analyticsProcessor,
            messagingEventDispatcher = messagingEventDispatcher,
        ) as T
}
