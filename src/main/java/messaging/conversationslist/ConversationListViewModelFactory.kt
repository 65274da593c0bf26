/*
 * Builds the view model factory for the conversation list screen by passing each argument through
 * by name. The screen tracker is always the VisibleScreenTracker object rather than a
 * caller-supplied value.
 */
package messaging.conversationslist

import analytics.MessagingAnalyticsTracker
import androidx.appcompat.app.AppCompatActivity
import app.attachments.VisibleScreenTracker
import app.conversations2.MessagingViewModelFactory
import app.providers2.ConversationsListRepository
import chat.repository.ChatRepository
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import messaging.notification.config.MessagingSettings

internal class ConversationListViewModelFactory {

    fun create(
        messagingSettings: MessagingSettings,
        conversationKit: ChatRepository,
        activity: AppCompatActivity,
        repository: ConversationsListRepository,
        messagingEventDispatcher: ConversationKitBridge,
        analyticsProcessor: MessagingAnalyticsTracker,
    ): MessagingViewModelFactory {
        // A ChatRepository goes into the conversationKit slot.
        return MessagingViewModelFactory(
            messagingSettings = messagingSettings,
            conversationKit = conversationKit,
            repository = repository,
            visibleScreenTracker = VisibleScreenTracker,
            messagingEventDispatcher = messagingEventDispatcher,
            analyticsProcessor = analyticsProcessor,
            activity = activity
        )
    }
}
