/*
 * Declares the dependency graph that the messaging screens read from. It exposes factories for
 * activity configuration, image viewing, conversation fragments, conversation lists and
 * conversation extensions. It also exposes an event bridge, a CoroutineDispatcher, a fields
 * handler and an analytics tracker. Factory2 has a single method, so a lambda can build the whole
 * component in one call from a context, a channel key, a base URL, settings and a repository, plus
 * runtime hooks.
 */
package messaging.android.internal

import android.content.Context
import app.auth3.ChannelKey
import app.chat.events.ChatEvent
import app.conversation.fields.ConversationFieldsHandler
import analytics.MessagingAnalyticsTracker
import chat.repository.ChatRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import conversation.extension.ConversationExtension
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import messaging.conversationslist.ConversationListComponent
import messaging.notification.config.MessagingSettings
import messaging.notification.config.NotificationConfig
import messaging.ui.di.ConversationFragmentInjector
import messaging.ui.di.ImageViewerInjector
import brisator.BrisaTorViewerComponent
import java.util.Date
import zendesk.core.android.internal.app.FeatureFlagManager
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

internal interface MessagingComponent {

    val activityFactory: MessagingActivityConfigurator.Factory2
    val messagingFactory: ImageViewerInjector.ImageViewerInjectorFactory
    val bootstrapComponent: BrisaTorViewerComponent.Factory
    val eventDispatcher: ConversationKitBridge
    val settingsProvider: ConversationFragmentInjector.ConversationFragmentInjectorFactory
    val userRepository: ConversationListComponent.Factory
    val sdkConfiguration: CoroutineDispatcher
    val pushNotificationHandler: ConversationExtension.Factory
    val messagingRepository: ConversationFieldsHandler
    val analyticsProcessor: MessagingAnalyticsTracker

    fun interface Factory2 {

        /**
         * The clock and the id source arrive as functions, so each caller decides where timestamps
         * and ids come from. Events leave through the dispatchEvent callback. Light and dark
         * NotificationConfig values are passed separately, one for each theme.
         */
        fun create(
            context: Context,
            zendeskCredentials: ChannelKey,
            baseUrl: String,
            messagingSettings: MessagingSettings,
            conversationKit: ChatRepository,
            dispatchEvent: (ChatEvent) -> Unit,
            coroutineScope: CoroutineScope,
            userLightColors: NotificationConfig,
            userDarkColors: NotificationConfig,
            featureFlagManager: FeatureFlagManager,
            currentTimeProvider: () -> Date,
            idProvider: () -> String,
            processLifecycleEventObserver: ProcessLifecycleEventObserver
        ): MessagingComponent
    }
}
