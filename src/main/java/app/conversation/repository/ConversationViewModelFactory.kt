/*
 * Builds the conversation screen's view model from dependencies passed once at construction, plus
 * the SavedStateHandle that AndroidX supplies for each request. Each call to create builds a new
 * ConversationScreenViewModel around the same shared instances. It hands all of them over
 * unchanged, so every view model made by one factory shares the same coroutine scope, repository
 * and trackers.
 */
package app.conversation.repository

import kotlinx.coroutines.CoroutineScope
import analytics.MessagingAnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.attachments.AttachmentInfoReader
import app.attachments.ConversationTitleProvider
import app.attachments.NewMessagesDividerHandler
import app.attachments.VisibleScreenTracker
import backoff.WaitTimeBannerService
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import messaging.notification.config.MessagingSettings
import androidx.savedstate.SavedStateRegistryOwner
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel
import zendesk.messaging.android.internal.conversationscreen.MessageLogEntryMapper
import zendesk.messaging.android.internal.conversationscreen.TypingEvents

/**
 * The constructor is internal, so only this module can build the factory. owner and defaultArgs
 * are only forwarded to the AndroidX base class, which uses them to produce the SavedStateHandle
 * given to create.
 */
class ConversationViewModelFactory internal constructor(
    private val messagingSettings: MessagingSettings,
    private val messageLogEntryMapper: MessageLogEntryMapper,
    private val newMessagesDividerHandler: NewMessagesDividerHandler,
    private val visibleScreenTracker: VisibleScreenTracker,
    private val sdkCoroutineScope: CoroutineScope,
    private val uploadFileResourceProvider: AttachmentInfoReader,
    private val conversationScreenRepository: ConversationScreenRepository,
    private val typingEvents: TypingEvents,
    private val conversationTitleProvider: ConversationTitleProvider,
    private val waitTimeBannerService: WaitTimeBannerService,
    private val messagingEventDispatcher: ConversationKitBridge,
    private val analyticsProcessor: MessagingAnalyticsTracker,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The cast is unchecked because T is erased at runtime. key and modelClass are never read, so
     * the class requested does not change what is built. Three dependencies are passed under other
     * parameter names: uploadFileResourceProvider as attachmentInfoReader, analyticsProcessor as
     * analyticsTracker and sdkCoroutineScope as coroutineScope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = ConversationScreenViewModel(
        messagingSettings = messagingSettings,
        messageLogEntryMapper = messageLogEntryMapper,
        newMessagesDividerHandler = newMessagesDividerHandler,
        savedStateHandle = handle,
        visibleScreenTracker = visibleScreenTracker,
        coroutineScope = sdkCoroutineScope,
        attachmentInfoReader = uploadFileResourceProvider,
        conversationScreenRepository = conversationScreenRepository,
        typingEvents = typingEvents,
        conversationTitleProvider = conversationTitleProvider,
        waitTimeBannerService = waitTimeBannerService,
        messagingEventDispatcher = messagingEventDispatcher,
        analyticsTracker = analyticsProcessor,
    ) as T
}
