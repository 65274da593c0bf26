/*
 * Builds a ConversationExtensionViewModelFactory by passing its four arguments straight through in
 * the same order. The provider holds no state of its own, so each call returns a new factory
 * instance.
 */
package conversation.extension

import android.os.Bundle
import analytics.MessagingAnalyticsTracker
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import androidx.savedstate.SavedStateRegistryOwner
import viewmodel.ConversationExtensionViewModelFactory

class ConversationExtensionProvider {

    fun createExtension(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        analyticsProcessor: MessagingAnalyticsTracker,
        messagingEventDispatcher: ConversationKitBridge
    ): ConversationExtensionViewModelFactory {

        return ConversationExtensionViewModelFactory(
            savedStateRegistryOwner,
            defaultArgs,
            analyticsProcessor,
            messagingEventDispatcher
        )
    }
}
