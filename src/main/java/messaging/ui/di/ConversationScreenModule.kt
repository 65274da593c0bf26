/*
 * Builds the conversation screen's objects: a saved-state view model factory, an attachment info
 * reader and the main conversation view model factory. The main factory gets a wait-time banner
 * service whose backoff policy comes from the chat repository's retry policy. The base delay is
 * the policy's interval converted to milliseconds, and the ceiling is that base times the max
 * multiplier. The SDK coroutine scope is shared by the factory, typing events and the banner
 * service, while typing events also get the activity's lifecycle scope.
 */
package messaging.ui.di

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope
import app.attachments.AttachmentInfoReader
import app.attachments.ConversationTitleProvider
import app.attachments.NewMessagesDividerHandler
import app.attachments.VisibleScreenTracker
import app.conversation.repository.ConversationScreenRepository
import app.conversation.repository.ConversationViewModelFactory
import app.conversation.repository.EmptyViewModelFactory
import analytics.MessagingAnalyticsTracker
import backoff.BackoffPolicy
import backoff.WaitTimeBannerService
import chat.repository.ChatRepository
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import messaging.notification.config.MessagingSettings
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver
import zendesk.messaging.android.internal.conversationscreen.MessageLogEntryMapper
import zendesk.messaging.android.internal.conversationscreen.TypingEvents

internal class ConversationScreenModule {

    /**
     * Wraps the saved-state owner and the optional default arguments, which may be null, in an
     * EmptyViewModelFactory.
     */
    fun createSavedStateFactory(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
    ): EmptyViewModelFactory = EmptyViewModelFactory(savedStateRegistryOwner, defaultArgs)

    /**
     * Each call builds new TypingEvents, WaitTimeBannerService and BackoffPolicy instances and
     * reads the retry policy from the chat repository's settings at that moment.
     */
    fun createConversationViewModel(
        messagingSettings: MessagingSettings,
        messageLogEntryMapper: MessageLogEntryMapper,
        newMessagesDividerHandler: NewMessagesDividerHandler,
        activity: AppCompatActivity,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        sdkCoroutineScope: CoroutineScope,
        uploadFileResourceProvider: AttachmentInfoReader,
        conversationScreenRepository: ConversationScreenRepository,
        conversationTitleProvider: ConversationTitleProvider,
        conversationKit: ChatRepository,
        messagingEventDispatcher: ConversationKitBridge,
        processLifecycleEventObserver: ProcessLifecycleEventObserver,
        analyticsProcessor: MessagingAnalyticsTracker,
    ): ConversationViewModelFactory {
        // Converts the retry interval with the policy's own time unit, for example an interval of
        // 2 in seconds gives 2000 ms. This value feeds the banner backoff's base delay. With a max
        // multiplier of 5, the ceiling would then be 10000 ms.
        val typingEventInitialDelayMs = conversationKit.getSettings().getRetryPolicy().getTimeUnit()
            .toMillis(
                conversationKit.getSettings().getRetryPolicy().getInterval()
            )

        // Arguments are positional, so their order must match the factory's constructor.
        // VisibleScreenTracker is referenced without being constructed, so the factory and
        // TypingEvents receive the same object.
        return ConversationViewModelFactory(
            messagingSettings,
            messageLogEntryMapper,
            newMessagesDividerHandler,
            VisibleScreenTracker,
            sdkCoroutineScope,
            uploadFileResourceProvider,
            conversationScreenRepository,
            TypingEvents(
                processLifecycleEventObserver,
                activity.lifecycleScope,
                VisibleScreenTracker,
                sdkCoroutineScope
            ),
            conversationTitleProvider,
            WaitTimeBannerService(
                conversationKit,
                sdkCoroutineScope,
                BackoffPolicy(
                    baseDelayMs = typingEventInitialDelayMs,
                    // The longest delay is the base interval scaled by the configured multiplier.
                    maxDelayMs = typingEventInitialDelayMs * conversationKit.getSettings()
                        .getRetryPolicy().getMaxMultiplier()
                )
            ),
            messagingEventDispatcher,
            analyticsProcessor,
            savedStateRegistryOwner,
            defaultArgs
        )
    }

    /**
     * Builds a new reader from the given context on every call, and nothing is cached.
     */
    fun createFileUploadResourceProvider(
        context: Context
    ): AttachmentInfoReader {
        return AttachmentInfoReader(context)
    }
}
