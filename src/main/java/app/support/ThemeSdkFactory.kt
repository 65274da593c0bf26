package app.support

import messaging.android.internal.MessagingComponent

import messaging.notification.config.NotificationConfig

import conversationkit.ConversationKitFactory

import coupons.CashierCouponsRepository

import impl.ConversationSource
import app.attachments.DefaultMessaging

import java.util.Date
import java.util.UUID

import kotlin.jvm.JvmOverloads

import messaging.Messaging
import messaging.MessagingFactory

import ajOuW3UT0vskee26kniEq5deoQ.ConversationsListStorageProvider

import zendesk.core.android.internal.di.KotlinxSerializationModule

class ThemeSdkFactory @JvmOverloads constructor(
    //region data
    override val userLightColors: NotificationConfig? = null,
    override val userDarkColors: NotificationConfig? = null,
    //endregion
) : MessagingFactory { //region functions
    override fun createComponent(params: MessagingFactory.Params): Messaging {

        // The application context is passed so this long-lived component does not hold on to an
        // Activity.
        val messagingComponent = MessagingComponent
            .factory()
            .create(
                context = params.context.applicationContext,
                channelKey = params.channelKey,
                name = params.name,
                featureFlagManager = params.featureFlagManager,
                lightColors = params.lightColors ?: NotificationConfig(),
                darkColors = params.darkColors ?: NotificationConfig(),
                settings = params.settings,
                chatRepository = params.chatRepository,
                helpCenterUserProvider = params.userProvider,
                processLifecycle = params.observer,
                coroutineScope = params.coroutineScope,
                currentTime = { currentDate() },
                randomUuid = { randomUuid() }
            )

            val conversationKitModule = ConversationKitFactory(
                    cashierCouponsRepository = CashierCouponsRepository(
                        json = KotlinxSerializationModule.provideJson()
                    ),
                    context = params.context
                )

        // The repository, SDK config, dispatcher and analytics come from messagingComponent, so
        // DefaultMessaging shares the instances held by messagingInternal.
        return DefaultMessaging(
            channelKey = params.channelKey,
            settings = params.settings,
            chatRepository = params.chatRepository,
            observer = params.observer,
            coroutineScope = params.coroutineScope,
            conversationSource = ConversationSource.DEFAULT,
            conversationKitModule = conversationKitModule,
            messagingInternal = messagingComponent,
            conversationsListStorageProvider = ConversationsListStorageProvider(
                context = params.context.applicationContext,
                integrationId = params.chatRepository.settings.config.integrationId,
                json = KotlinxSerializationModule.provideJson()
            ),
            messagingRepository = messagingComponent.messagingRepository,
            featureFlagManager = params.featureFlagManager,
            sdkConfig = messagingComponent.sdkConfiguration,
            eventDispatcher = messagingComponent.eventDispatcher,
            analyticsProcessor = messagingComponent.analyticsProcessor
        )
    }
//endregion

    //region class
    companion object {
        private fun currentDate(): Date = Date()
        /**
         * This returns the standard 36-character hyphenated UUID text.
         */
        private fun randomUuid(): String = UUID.randomUUID().toString()
    }
    //endregion

}
