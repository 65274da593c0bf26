/*
 * Builds a MessagingViewModelFactory by handing its constructor a screen resolver, an analytics
 * tracker, an event bridge, a saved-state owner and an optional Bundle, each under a matching
 * parameter name.
 */
package messaging.android.internal

import analytics.MessagingAnalyticsTracker
import android.os.Bundle
import app.attachments.MessagingScreenResolver
import viewmodel.MessagingViewModelFactory
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import androidx.savedstate.SavedStateRegistryOwner

internal class MessagingViewModelFactoryProvider {

    /**
     * Each call returns a new factory, and the provider itself keeps no state. Calls made with
     * different owners or arguments therefore never share a factory.
     */
    internal fun createViewModelFactory(
        messagingEntryPointHandler: MessagingScreenResolver,
        analyticsProcessor: MessagingAnalyticsTracker,
        messagingEventDispatcher: ConversationKitBridge,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ): MessagingViewModelFactory {
        return MessagingViewModelFactory(
            messagingEntryPointHandler = messagingEntryPointHandler,
            analyticsProcessor = analyticsProcessor,
            messagingEventDispatcher = messagingEventDispatcher,
            savedStateRegistryOwner = savedStateRegistryOwner,
            defaultArgs = defaultArgs
        )
    }
}
