/*
 * Builds the support and chat objects, each function calling one constructor with the dependencies
 * it is given and returning the new instance. The results chain together. The token provider, user
 * info provider, meta fields provider and the notification count repository from
 * SupportSecondaryFactory go into provideZendeskMessagingService. Its service is then handed to
 * both the initializer and the chat launcher, while the support availability use case feeds the
 * initializer, the badge count provider and SupportVisibility. Nothing here caches a result, so
 * callers must build each dependency before its consumer and pass the same instance wherever one
 * object is meant to be shared.
 */
package app.di4

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.activity.ResumedActivityProviderImpl
import app.appinfo.AppInfoProvider
import app.appinfo.ChatUserInfoProvider
import app.config.AppTypeConfig
import app.config.WebHostProvider
import app.currency.CurrencyManager
import app.infopopups.InfoPopupsController
import app.providers.LocaleUseCase
import app.metafields.MetaFieldIdsProvider
import app.metafields.ZendeskMessagingMetaFieldsProvider
import app.network.ApiServiceProvider
import app.quavevik.AccountLauncher
import app.quavevik.QuaveVikController
import app.quavevik.QuaveVikPopupMapper
import app.quavevik.QuaveVikPrefsRepository
import app.quavevik.QuaveVikUseCase
import app.quavevik.SupportVisibility
import app.profile.UserProfileRepository
import NorraFen.RemoteConfig
import app.reset.BadgeCountProvider
import app.reset.ZendeskMessagingInitializer
import app.reset.ZendeskMessagingNotificationCountRepository
import app.reset.ZendeskMessagingService
import app.reviewmode.ReviewModeUseCase
import app.sheet.SheetController
import app.status.StatusUseCase
import app.support.telegram.TelegramChannelLauncher
import app.support.telegram.TelegramChatLauncher
import app.support.zendesk.ZendeskConfig
import app.support.zendesk.ZendeskTicketSender
import app.misarex.restriction.MisaRexUseCase
import chatbot.token.ChatbotTokenLoader
import chatbot.token.ChatbotTokenRepository
import chatbot.token.ChatbotTokenProvider
import com.mimenex.trading.common.analitycs.AppAnalytics
import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.modules.support.external.telegram.TelegramChannelConfig
import com.mimenex.trading.modules.support.external.telegram.TelegramChatConfig
import support.chat.SupportAvailabilityUseCase
import support.chat.SupportChatLauncher

/**
 * Holds no fields, so two calls to the same function give two separate objects.
 */
internal object SupportFactory {

    /**
     * The return type is inferred as ZendeskMessagingService. Only if the same repository instance
     * is passed here and to provideZendeskNotificationCountUseCase do the service and the badge
     * count provider hold one repository.
     */
    fun provideZendeskMessagingService(
        context: Context,
        chatbotTokenUseCase: ChatbotTokenProvider,
        chatUserInfoProvider: ChatUserInfoProvider,
        zendeskMessagingMetaFieldsProvider: ZendeskMessagingMetaFieldsProvider,
        zendeskMessagingNotificationCountRepository: ZendeskMessagingNotificationCountRepository,
    ) = ZendeskMessagingService(
        context = context,
        chatbotTokenUseCase = chatbotTokenUseCase,
        chatUserInfoProvider = chatUserInfoProvider,
        zendeskMessagingMetaFieldsProvider = zendeskMessagingMetaFieldsProvider,
        zendeskMessagingNotificationCountRepository = zendeskMessagingNotificationCountRepository
    )

    /**
     * Arguments go by position, so their order must follow ZendeskMessagingInitializer's
     * constructor parameters.
     */
    fun provideZendeskMessagingInitializer(
        scope: CoroutineScope,
        remoteConfigLoader: RemoteConfig,
        zendeskMessagingService: ZendeskMessagingService,
        supportAvailabilityUseCase: SupportAvailabilityUseCase,
    ) = ZendeskMessagingInitializer(
        scope,
        remoteConfigLoader,
        zendeskMessagingService,
        supportAvailabilityUseCase
    )

    /**
     * Returns a SupportChatLauncher, not a session type, wired to the given
     * ZendeskMessagingService, resumed-activity provider, analytics and remote config.
     */
    fun provideZendeskSupportSession(
        scope: CoroutineScope,
        appAnalytics: AppAnalytics,
        remoteConfigLoader: RemoteConfig,
        resumedActivityProvider: ResumedActivityProviderImpl,
        zendeskMessagingService: ZendeskMessagingService,
    ) =
        SupportChatLauncher(
            scope = scope,
            appAnalytics = appAnalytics,
            remoteConfigLoader = remoteConfigLoader,
            resumedActivityProvider = resumedActivityProvider,
            zendeskMessagingService = zendeskMessagingService,
        )

    /**
     * Returns a TelegramChatLauncher; apart from the config type its inputs are the same as
     * provideTelegramChannelInteractor's.
     */
    fun provideTelegramChatInteractor(
        context: Context,
        appAnalytics: AppAnalytics,
        telegramChatConfig: TelegramChatConfig,
        profileRepository: UserProfileRepository,
        reviewerModeAvailabilityUseCase: ReviewModeUseCase
    ) = TelegramChatLauncher(
        context = context,
        appAnalytics = appAnalytics,
        telegramChatConfig = telegramChatConfig,
        profileRepository = profileRepository,
        reviewerModeAvailabilityUseCase = reviewerModeAvailabilityUseCase
    )

    /**
     * Returns a TelegramChannelLauncher built from a TelegramChannelConfig plus the same
     * analytics, profile and review mode inputs as the chat launcher.
     */
    fun provideTelegramChannelInteractor(
        context: Context,
        appAnalytics: AppAnalytics,
        telegramChannelConfig: TelegramChannelConfig,
        profileRepository: UserProfileRepository,
        reviewerModeAvailabilityUseCase: ReviewModeUseCase
    ) = TelegramChannelLauncher(
        context = context,
        appAnalytics = appAnalytics,
        telegramChannelConfig = telegramChannelConfig,
        profileRepository = profileRepository,
        reviewerModeAvailabilityUseCase = reviewerModeAvailabilityUseCase
    )

    /**
     * Returns a BadgeCountProvider, pairing the notification count repository with the support
     * availability use case.
     */
    fun provideZendeskNotificationCountUseCase(
        zendeskMessagingNotificationCountRepository: ZendeskMessagingNotificationCountRepository,
        supportAvailabilityUseCase: SupportAvailabilityUseCase
    ) =
        BadgeCountProvider(
            zendeskMessagingNotificationCountRepository = zendeskMessagingNotificationCountRepository,
            supportAvailabilityUseCase = supportAvailabilityUseCase
        )

    /**
     * The MetaFieldIdsProvider goes in under the constructor name metaFieldIds;
     * provideZendeskMessagingService takes the result as zendeskMessagingMetaFieldsProvider.
     */
    fun provideZendeskMessagingMetaFieldIds(zendeskMessagingMetaFieldIdsProvider: MetaFieldIdsProvider) =
        ZendeskMessagingMetaFieldsProvider(
            metaFieldIds = zendeskMessagingMetaFieldIdsProvider
        )

    /**
     * Parameter names differ from the constructor's: remoteConfigLoader becomes
     * remoteConfigSource, tradingToolsAvailabilityUseCase becomes tradingToolsUseCase and
     * reviewerModeAvailabilityUseCase becomes reviewerModeUseCase.
     */
    fun provideSupportAvailability(
        remoteConfigLoader: RemoteConfig,
        tradingToolsAvailabilityUseCase: MisaRexUseCase,
        reviewerModeAvailabilityUseCase: ReviewModeUseCase
    ): SupportAvailabilityUseCase = SupportAvailabilityUseCase(
        remoteConfigSource = remoteConfigLoader,
        tradingToolsUseCase = tradingToolsAvailabilityUseCase,
        reviewerModeUseCase = reviewerModeAvailabilityUseCase
    )

    /**
     * Builds an AppInfoProvider but declares ChatUserInfoProvider, the type
     * provideZendeskMessagingService asks for; arguments go by position, so their order must
     * follow AppInfoProvider's constructor.
     */
    fun provideChatUserInfoProvider(
        context: Context,
        localeUseCase: LocaleUseCase,
        profileRepository: UserProfileRepository,
        currencyRepository: CurrencyManager,
        statusUseCase: StatusUseCase,
    ): ChatUserInfoProvider =
        AppInfoProvider(
            context,
            localeUseCase,
            profileRepository,
            currencyRepository,
            statusUseCase
        )

    /**
     * Wraps the repository from SupportSecondaryFactory.provideChatbotTokenLoaderUseCase;
     * provideZendeskMessagingService takes the result as chatbotTokenUseCase.
     */
    fun provideChatbotTokenUseCase(
        chatbotTokenRepository: ChatbotTokenRepository,
    ): ChatbotTokenProvider = ChatbotTokenProvider(
        chatbotTokenRepository = chatbotTokenRepository
    )

    /**
     * First link of the token chain: this loader goes to
     * SupportSecondaryFactory.provideChatbotTokenLoaderUseCase.
     */
    fun provideChatbotTokenLoader(
        apiServiceProvider: ApiServiceProvider,
    ): ChatbotTokenLoader = ChatbotTokenLoader(apiServiceProvider)

    /**
     * Takes the sender built by SupportSecondaryFactory.provideZendeskTicketSender; the result
     * feeds provideQuaveVikController.
     */
    fun provideQuaveVikUseCase(
        profileRepository: UserProfileRepository,
        quaveVikPrefs: QuaveVikPrefsRepository,
        zendeskTicketSender: ZendeskTicketSender
    ) = QuaveVikUseCase(
        profileRepository = profileRepository,
        quaveVikPrefs = quaveVikPrefs,
        zendeskTicketSender = zendeskTicketSender
    )

    /**
     * Builds the AccountLauncher that provideQuaveVikController takes as
     * quaveVikLauncher.
     */
    fun provideQuaveVikLauncher(
        context: Context,
        webHostProvider: WebHostProvider
    ) = AccountLauncher(
        context = context,
        webHostProvider = webHostProvider
    )

    /**
     * Combines the results of provideQuaveVikUseCase, provideQuaveVikMapper and
     * provideQuaveVikLauncher with the sheet and popup controllers, so those three must be built
     * first.
     */
    fun provideQuaveVikController(
        quaveVikUseCase: QuaveVikUseCase,
        quaveVikMapper: QuaveVikPopupMapper,
        quaveVikLauncher: AccountLauncher,
        sheetController: SheetController,
        infoPopupsController: InfoPopupsController,
        tradingAnalytics: TradingAnalytics
    ) = QuaveVikController(
        quaveVikUseCase = quaveVikUseCase,
        quaveVikMapper = quaveVikMapper,
        quaveVikLauncher = quaveVikLauncher,
        sheetController = sheetController,
        infoPopupsController = infoPopupsController,
        tradingAnalytics = tradingAnalytics
    )

    /**
     * Needs only a Context; the result goes to provideQuaveVikController as quaveVikMapper.
     */
    fun provideQuaveVikMapper(
        context: Context
    ) = QuaveVikPopupMapper(context)

    /**
     * Returns SupportVisibility built from the status use case, the app type config, the Zendesk
     * config and the availability use case from provideSupportAvailability.
     */
    fun provideSupportMenuUseCase(
        statusUseCase: StatusUseCase,
        appTypeConfig: AppTypeConfig,
        supportAvailabilityUseCase: SupportAvailabilityUseCase,
        zendeskConfig: ZendeskConfig
    ) = SupportVisibility(
        statusUseCase = statusUseCase,
        appTypeConfig = appTypeConfig,
        supportAvailabilityUseCase = supportAvailabilityUseCase,
        zendeskConfig = zendeskConfig,
    )

}
