/*
 * Builds the conversations list screen view model within an activity's saved-state scope. It
 * passes along the messaging settings, chat and list repositories, screen tracker, event bridge
 * and analytics tracker given to the factory.
 */
package app.conversations2

import android.os.Bundle
import analytics.MessagingAnalyticsTracker
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.attachments.VisibleScreenTracker
import app.providers2.ConversationsListRepository
import chat.repository.ChatRepository
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import messaging.notification.config.MessagingSettings
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenViewModel

internal class MessagingViewModelFactory(
    private val messagingSettings: MessagingSettings,
    private val conversationKit: ChatRepository,
    private val repository: ConversationsListRepository,
    private val visibleScreenTracker: VisibleScreenTracker,
    private val messagingEventDispatcher: ConversationKitBridge,
    private val analyticsProcessor: MessagingAnalyticsTracker,
    activity: AppCompatActivity,
    defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(activity, defaultArgs) {
    /**
     * Every request returns a ConversationsListScreenViewModel whatever the key or modelClass, and
     * the SavedStateHandle is not passed on. Because of the unchecked cast, asking for another
     * ViewModel type surfaces as a ClassCastException where the result is used.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = ConversationsListScreenViewModel(
        messagingSettings,
        conversationKit,
        repository,
        visibleScreenTracker,
        messagingEventDispatcher,
        analyticsProcessor,
    ) as T
}
