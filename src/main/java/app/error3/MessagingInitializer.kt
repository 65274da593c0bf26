/*
 * Builds a messaging client from remotely fetched settings. initMessaging fetches the settings and
 * stops early when the SunCo config or the integration id is missing. Otherwise it creates the
 * ConversationKit repository with an event listener attached, resets the SdkClient, clears the
 * ChatRepository logger and derives MessagingSettings from the themes and feature toggles.
 * setupConversationKit turns these into a Messaging, either DisabledMessaging or one made by the
 * factory using stored user colors. The repository, the Messaging and the settings then feed a
 * MessagingModule, whose built component yields the client; any exception other than cancellation
 * is returned as a Failure.
 */
package app.error3

import android.content.Context
import app.auth.AuthenticationException
import app.chat.events.ChatEvent
import app.di7.MessagingModule
import app.di7.ZendeskSdkProvider
import app.messaging.Messaging
import app.messaging.MessagingFactory
import app.messaging.disabled.DisabledMessaging
import app.messaging.settings.MoneyFormatter
import app.messaging.settings.SunCoConfigDto
import app.messaging.settings.conversationLayout
import app.messaging.settings.isBrandingEnabled
import app.messaging.settings.isReceiptsEnabled
import app.messaging.settings.isTypingEnabled
import messaging.SdkClient
import app.auth3.Result2
import app.sdk.error.MissingConfigurationError
import app.usercolors.UserColors
import app.usercolors.UserColorsRepository
import app.usercolors.UserColorsSchemePersistence
import app.usercolors.toColorTheme
import chat.errors.JwtExpiredException
import chat.repository.ChatRepository
import chat.repository.ChatEvent as ConversationKitEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import messaging.notification.config.ColorTheme
import messaging.notification.config.MessagingSettings
import messaging.notification.config.createMessagingSettings
import messaging.notification.config.mapColors
import zendesk.core.android.internal.app.FeatureFlagManager

/**
 * Holds no fields, so every call builds its own repository, color storage and feature flag
 * manager.
 */
object MessagingInitializer {
    /**
     * Opens color storage for this context and integrationId. With restoreSession true the passed
     * themes are ignored and whatever was saved earlier is returned. Otherwise the passed light
     * and dark themes overwrite storage first. The result can be null, which callers pass on as a
     * null color source.
     */
    private suspend fun initMessagingSdk(
        context: Context,
        integrationId: String,
        userLightColors: ColorTheme,
        userDarkColors: ColorTheme,
        restoreSession: Boolean
    ): UserColors? {
        return UserColorsSchemePersistence.Storage.create(context, integrationId).let {
            val userColorsRepository = UserColorsRepository(UserColorsSchemePersistence(it))

            if (restoreSession) {
                userColorsRepository.loadColors()
            } else {
                // Saving before loading makes the returned value read back the pair just written
                // rather than an older one.
                userColorsRepository.saveColors(userLightColors, userDarkColors)
                userColorsRepository.loadColors()
            }
        }
    }

    /**
     * Builds the repository config from the SunCo config plus the component settings, then obtains
     * the instance bound to the main scope. The listener is attached inside apply, so the caller
     * only ever receives a repository that already routes its events through
     * handleConversationEvent.
     */
    private suspend fun createConversationKit(
        sunCoConfigDto: SunCoConfigDto,
        integrationId: String,
        zendeskComponent: ZendeskSdkProvider
    ): ChatRepository {
        val config = ConversationKitSetup.buildConfig(
            sunCoConfigDto,
            zendeskComponent.componentConfig.settings
        )

        return ConversationKitSetup.instance(
            config = config,
            integrationId = integrationId,
            appContext = zendeskComponent.applicationContext,
            sdkVersion = "1.36.0",
            runScope = zendeskComponent.mainScope
        ).apply {
            // Forward authentication failures from ConversationKit to the event listeners
            addEventListener { conversationKitEvent ->
                handleConversationEvent(zendeskComponent, conversationKitEvent)
            }
        }
    }

    private suspend fun setupConversationKit(
        settings: MoneyFormatter,
        messagingFactory: MessagingFactory?,
        zendeskComponent: ZendeskSdkProvider,
        conversationKit: ChatRepository,
        featureFlagManager: FeatureFlagManager,
        messagingSettings: MessagingSettings,
        restoreSession: Boolean
    ): Messaging {
        // A disabled app config or an absent factory short-circuits to DisabledMessaging, so no
        // colors are saved or loaded in that case.
        if (!settings.appConfig.isEnabled || messagingFactory == null) {
            return DisabledMessaging
        }

        val appContext = zendeskComponent.applicationContext
        val integrationId = messagingSettings.integrationId
        // The factory's notification config is used as the light theme and its fallback config as
        // the dark theme, matching the parameter order of initMessagingSdk.
        val defaultNotificationConfig = messagingFactory.notificationConfig
        val fallbackNotificationConfig = messagingFactory.fallbackNotificationConfig
        val userColors = initMessagingSdk(
            appContext,
            integrationId,
            defaultNotificationConfig,
            fallbackNotificationConfig,
            restoreSession
        )
        val keClient = conversationKit
        val credentials = zendeskComponent.componentConfig.credentials
        val componentSettings = zendeskComponent.componentConfig.settings
        val messagingContext = zendeskComponent.applicationContext
        val scope = zendeskComponent.mainScope
        // If initMessagingSdk returned null, both color providers are derived from null.
        val keUserColorProvider = toColorTheme(userColors?.lightColors)
        val keDarkUserColorProvider = toColorTheme(userColors?.darkColors)
        val observer = zendeskComponent.processLifecycleEventObserver

        // CreateParams is filled by position, so its argument order must match the constructor.
        // The lambda sends user-facing events to storage listeners through forwardUserEvent.
        return messagingFactory.create(
            MessagingFactory.CreateParams(
                messagingContext,
                credentials,
                componentSettings,
                keClient,
                messagingSettings,
                scope,
                { event -> forwardUserEvent(zendeskComponent, event) },
                featureFlagManager,
                keUserColorProvider,
                keDarkUserColorProvider,
                observer
            )
        )
    }

    /** Same as [initMessaging]. */
    suspend fun initialize(
        zendeskComponent: ZendeskSdkProvider,
        messagingFactory: MessagingFactory?,
        restoreSession: Boolean
    ): Result2<SdkClient, Throwable> = initMessaging(zendeskComponent, messagingFactory, restoreSession)

    /**
     * Returns Success with the built client, Failure with the repository's error when fetching
     * fails, or Failure with MissingConfigurationError when required config is absent.
     */
    suspend fun initMessaging(
        zendeskComponent: ZendeskSdkProvider,
        messagingFactory: MessagingFactory?,
        restoreSession: Boolean
    ): Result2<SdkClient, Throwable> {
        return try {
            when (val result = zendeskComponent.settingsRepository.fetchSettings()) {
                is Result2.Failure -> Result2.Failure(result.error)
                is Result2.Success -> {
                    val settings = result.value
                    val featureFlagManager = FeatureFlagManager()
                    // This check runs before createConversationKit, so missing configuration never
                    // creates a repository or touches the SdkClient state.
                    if (settings.sunCoConfig == null || settings.appConfig.integrationId == null) {
                        return Result2.Failure(MissingConfigurationError)
                    }
                    val conversationKit = createConversationKit(
                        settings.sunCoConfig,
                        settings.appConfig.integrationId,
                        zendeskComponent
                    )
                    // The reset and the logger change happen after the repository exists and
                    // before any messaging is built.
                    SdkClient.reset()
                    ChatRepository.setLogger(null)

                    val appConfig = settings.appConfig
                    val lightColors = mapColors(settings.lightTheme)
                    val darkColors = mapColors(settings.darkTheme)
                    val brandingEnabled = settings.isBrandingEnabled()
                    val typingEnabled = settings.isTypingEnabled()
                    val receiptsEnabled = settings.isReceiptsEnabled()
                    // Arguments are positional, so their order here must match
                    // createMessagingSettings. The display options are a copy of the default,
                    // leaving the shared default untouched.
                    val messagingSettings = createMessagingSettings(
                        appConfig,
                        lightColors,
                        darkColors,
                        brandingEnabled,
                        typingEnabled,
                        settings.brand,
                        settings.title,
                        receiptsEnabled,
                        DisplayOptions.DEFAULT.copy(),
                        settings.conversationLayout(),
                        settings.description,
                        settings.logoUrl,
                        settings.attachments
                    )

                    // The same feature flag manager and messaging settings passed here are also
                    // placed in the MessagingModule below, so both sides share one instance.
                    val messaging = setupConversationKit(
                        settings,
                        messagingFactory,
                        zendeskComponent,
                        conversationKit,
                        featureFlagManager,
                        messagingSettings,
                        restoreSession
                    )
                    // The client comes from a component built around this module, tying it to the
                    // repository and Messaging created above.
                    val client = zendeskComponent.messagingComponentBuilder
                        .messagingModule(
                            MessagingModule(conversationKit, messaging, featureFlagManager, messagingSettings)
                        )
                        .build()
                        .client()
                    Result2.Success(client)
                }
            }
        } catch (e: Exception) {
            // The catch covers every Exception, so without this rethrow a cancelled coroutine
            // would be reported as an ordinary Failure.
            if (e is CancellationException) throw e // preserve cancellation
            Result2.Failure(e)
        }
    }

    /**
     * Launches on the main scope so the non-suspending factory callback can notify listeners. It
     * returns at once and delivery happens later.
     */
    private fun forwardUserEvent(
        zendeskComponent: ZendeskSdkProvider,
        event: app.chat.events.ChatEvent
    ) {
        zendeskComponent.mainScope.launch {
            zendeskComponent.storage.notifyListeners(event)
        }
    }

    /**
     * Reacts only to AuthenticationFailed and ignores every other repository event. An expired JWT
     * is replaced by a fresh AuthenticationException, dropping the original cause; any other error
     * is passed on unchanged.
     */
    private fun handleConversationEvent(
        zendeskComponent: ZendeskSdkProvider,
        conversationKitEvent: ConversationKitEvent
    ) {
        if (conversationKitEvent is ConversationKitEvent.AuthenticationFailed) {
            zendeskComponent.mainScope.launch {
                val cause = conversationKitEvent.error
                // An expired JWT is reported as a new authentication exception
                if (cause is JwtExpiredException) {
                    zendeskComponent.storage.notifyListeners(
                        event = ChatEvent.AuthenticationFailed(AuthenticationException())
                    )
                } else {
                    zendeskComponent.storage.notifyListeners(event = ChatEvent.AuthenticationFailed(cause))
                }
            }
        }
    }
}
