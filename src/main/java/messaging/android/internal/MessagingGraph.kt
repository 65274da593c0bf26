/*
 * Builds the messaging screens' dependencies from the settings, the chat and article repositories
 * and one coroutine scope. The lazy members are created on first use and then shared by everything
 * this graph injects, while each conversation injection gets a new view-model factory and message
 * log mapper. conversationScreenFactory makes a ConversationScreenInjector for each activity,
 * saved-state owner and arguments; brisaTorViewerFactory makes a component that sets the article
 * sheet's view-model factory. The clock and id providers default to the current date and a random
 * UUID and can be replaced through the constructor.
 */
package messaging.android.internal

import analytics.MessagingAnalyticsTracker
import analytics.kit.AnalyticsKit
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import app.attachments.AttachmentInfoReader
import app.attachments.ConversationTitleProvider
import app.attachments.NewMessagesDividerHandler
import app.clickstream.listener.ClickStreamListenerRegistry
import app.conversation.repository.ConversationFragmentMembersInjector
import app.conversation.repository.ConversationScreenRepository
import brisator.BrisaTorViewModelFactory
import brisator.BrisaTorViewerComponent
import chat.repository.ChatRepository
import guide.repository.ArticleRepository
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import messaging.notification.config.MessagingSettings
import messaging.persistence.MessagingStorage
import messaging.ui.di.ConversationFragmentInjector
import messaging.ui.di.ConversationScreenModule
import messaging.ui.di.MessageLogModule
import storage.MessagingStorageSerializer
import java.util.Date
import java.util.UUID
import zendesk.core.android.internal.app.FeatureFlagManager
import zendesk.core.android.internal.di.KotlinxSerializationModule
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver
import zendesk.core.ui.android.internal.local.LocaleProvider
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationscreen.MessageLogEntryMapper
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.BrisaTorViewerBottomSheetFragment

/**
 * The messaging graph as MessagingComponent.java joins it (that file is left out), with only what the chat's jobs
 * use: the conversation screen's injector (its view-model factory over the conversation kit, the message log's
 * mappers) and the article viewer's (its view-model factory over the help center).
 */
internal class MessagingGraph(
    private val context: Context,
    private val messagingSettings: MessagingSettings,
    private val conversationKit: ChatRepository,
    private val guideKit: ArticleRepository,
    private val coroutineScope: CoroutineScope,
    private val featureFlagManager: FeatureFlagManager = FeatureFlagManager(),
    private val currentTimeProvider: () -> Date = { Date() },
    private val idProvider: () -> String = { UUID.randomUUID().toString() },
    private val processLifecycleEventObserver: ProcessLifecycleEventObserver = ProcessLifecycleEventObserver.newInstance(),
) {
    // One bridge for the whole graph: the conversation repository, the conversation view model and
    // the article viewer all receive this same instance, with click-stream listeners dispatched on
    // the main thread.
    val conversationKitBridge by lazy { ConversationKitBridge(ClickStreamListenerRegistry(Dispatchers.Main), coroutineScope) }

    // Shared by the analytics tracker and the message log's timestamp formatter.
    private val localeProvider by lazy { LocaleProvider(context) }

    private val analyticsTracker by lazy {
        // The analytics kit is keyed by the integration id and given an empty callback.
        MessagingAnalyticsTracker(AnalyticsKit(messagingSettings.integrationId, {}), conversationKit, localeProvider, messagingSettings)
    }

    /** The graph-wide storage that every conversation screen reuses. */
    private val storage by lazy {
        val module = MessagingStorageModule()
        // The storage serializer wraps the shared JSON configuration from
        // KotlinxSerializationModule.
        val serializer = module.createStorageSerializer(MessagingStorageSerializer(KotlinxSerializationModule.provideJson()))
        // The storage key is derived from the settings by the module.
        module.createStorage(context, serializer, module.getStorageKey(messagingSettings))
    }

    /** The conversation screen's injector (ConversationScreenInjector). */
    val conversationScreenFactory = ConversationFragmentInjector.ConversationFragmentInjectorFactory { activity, owner, args ->
        ConversationScreenInjector(activity, owner, args)
    }

    /** The article viewer's injector (BrisaTorViewerInjector). */
    val brisaTorViewerFactory = BrisaTorViewerComponent.Factory { owner, bundle ->
        object : BrisaTorViewerComponent {
            override fun inject(fragment: BrisaTorViewerBottomSheetFragment) {
                // A new view-model factory for each inject call, bound to the owner and bundle
                // passed when this component was made.
                fragment.viewModelFactory = BrisaTorViewModelFactory(guideKit, conversationKitBridge, owner, bundle)
            }
        }
    }

    // Inner, so it reads the graph's settings, repositories and lazy members directly.
    private inner class ConversationScreenInjector(
        private val activity: AppCompatActivity,
        private val owner: SavedStateRegistryOwner,
        private val args: Bundle?,
    ) : ConversationFragmentInjector {
        private val messageLogModule = MessageLogModule()

        override fun inject(conversationFragment: ConversationFragment) {
            // Each inject builds a fresh view-model factory, and with it a fresh message log
            // mapper and repository, all over the graph's shared bridge and storage.
            ConversationFragmentMembersInjector.injectHub(conversationFragment, conversationViewModelFactory())
            ConversationFragmentMembersInjector.injectTimer(conversationFragment, messagingSettings)
            ConversationFragmentMembersInjector.injectStateSource(conversationFragment, guideKit)
            ConversationFragmentMembersInjector.injectFeatureFlags(conversationFragment, featureFlagManager)
        }

        /**
         * The arguments are positional and must keep createConversationViewModel's parameter
         * order; the repository wraps the shared storage in a new MessagingStorage and works on
         * Dispatchers.Default.
         */
        private fun conversationViewModelFactory() = ConversationScreenModule().createConversationViewModel(
            messagingSettings,
            messageLogEntryMapper(),
            NewMessagesDividerHandler(),
            activity,
            owner,
            args,
            coroutineScope,
            AttachmentInfoReader(context),
            ConversationScreenRepository(conversationKit, MessagingStorage(storage), Dispatchers.Default, conversationKitBridge),
            ConversationTitleProvider(),
            conversationKit,
            conversationKitBridge,
            processLifecycleEventObserver,
            analyticsTracker,
        )

        private fun messageLogEntryMapper(): MessageLogEntryMapper {
            val labels = messageLogModule.createMessageLogLabelProvider(activity)
            val timestamps = messageLogModule.createTimestampFormatter(context, localeProvider)
            // The same labels and timestamp formatter go to both the delegate and the mapper, so
            // both word entries alike; the mapper also gets the graph's clock and id providers.
            return MessageLogEntryMapper(
                messageLogModule.createMessageLogDelegate(labels, timestamps), labels, timestamps,
                currentTimeProvider, idProvider, Dispatchers.Default,
            )
        }
    }
}
