package app.providers

import android.content.Context
import android.util.DisplayMetrics
import app.status.StatusViewModel
import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.modules.support.external.telegram.TelegramChannelConfig
import com.mimenex.trading.modules.support.external.telegram.TelegramChatConfig
import kotlinx.coroutines.CoroutineScope
import app.browser.tabs.CustomTabsLauncher
import app.providers.HelpCenterArticleIdProvider
import help.article.HelpCenterLocaleManager
import helpcenter.HelpCenterLauncher
import helpcenter.HelpCenterUrlBuilder
import helpcenternavigation.HelpCenterNavigator
import app.providers.AuthorizationLegalDocumentsController
import app.providers.ExternalLegalDocumentsUseCase
import legaldocuments.LegalDocumentsLinkMapper
import legaldocuments.LegalDocumentsRepository
import app.providers.LegalDocumentsUseCase
import app.providers.PrivacyPolicyLandingPathProvider
import app.locale.LocaleManager
import NorraFen.RemoteConfig
import app.providers.RemoteConfigGsonRepository
import app.activity.ResumedActivityProvider
import app.providers.ReviewerModeAvailabilityUseCase
import app.providers.WebHostProvider

/**
 * This object holds no state. Every provider builds a new instance on each call, so whether
 * instances are shared is decided entirely by the caller.
 */
object SupportProvidersModule {

    fun provideHelpCenterConfig(
        scope: CoroutineScope,
        localeUseCase: LocaleManager,
        gson: Gson,
        remoteConfigLoader: RemoteConfig,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase,
    ): HelpCenterLocaleManager {
        return HelpCenterLocaleManager(scope, localeUseCase, gson, remoteConfigLoader, reviewerModeAvailabilityUseCase)
    }

    fun provideHelpCenterUrlBuilder(
        statusUseCase: StatusViewModel,
        helpCenterArticleIdProvider: HelpCenterArticleIdProvider,
    ): HelpCenterUrlBuilder {
        return HelpCenterUrlBuilder(statusUseCase, helpCenterArticleIdProvider)
    }

    /**
     * The config, URL builder and tab controller must exist before the launcher can be built, and
     * the launcher must exist before the navigator.
     */
    fun provideHelpCenterLauncher(
        helpCenterConfig: HelpCenterLocaleManager,
        helpCenterUrlBuilder: HelpCenterUrlBuilder,
        chromeCustomTabController: CustomTabsLauncher,
    ): HelpCenterLauncher {
        return HelpCenterLauncher(helpCenterConfig, helpCenterUrlBuilder, chromeCustomTabController)
    }

    /**
     * The navigator receives the config and URL builder directly and also inside the launcher.
     * Passing different instances here than those given to the launcher leaves it with two
     * separate copies of each.
     */
    fun provideHelpCenterNavigator(
        helpCenterConfig: HelpCenterLocaleManager,
        helpCenterLauncher: HelpCenterLauncher,
        helpCenterUrlBuilder: HelpCenterUrlBuilder,
    ): HelpCenterNavigator {
        return HelpCenterNavigator(helpCenterConfig, helpCenterLauncher, helpCenterUrlBuilder)
    }

    fun provideTelegramChannelConfig(gson: Gson, remoteConfigLoader: RemoteConfig): TelegramChannelConfig {
        return TelegramChannelConfig(gson, remoteConfigLoader)
    }

    fun provideTelegramChatConfig(gson: Gson, remoteConfigLoader: RemoteConfig): TelegramChatConfig {
        return TelegramChatConfig(gson, remoteConfigLoader)
    }

    fun provideLegalDocumentsUseCase(
        context: Context,
        legalDocumentsRepository: LegalDocumentsRepository,
        chromeCustomTabController: CustomTabsLauncher,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase,
    ): LegalDocumentsUseCase {
        return LegalDocumentsUseCase(context, legalDocumentsRepository, chromeCustomTabController, reviewerModeAvailabilityUseCase)
    }

    /**
     * This one controller is an input to the help center launcher and to both legal document use
     * cases, so it must be built before any of them.
     */
    fun provideChromeCustomTabController(
        context: Context,
        displayMetrics: DisplayMetrics,
        resumedActivityProvider: ResumedActivityProvider,
    ): CustomTabsLauncher {
        return CustomTabsLauncher(context, displayMetrics, resumedActivityProvider)
    }

    fun provideExternalLegalDocumentsUseCase(
        webHostProvider: WebHostProvider,
        legalDocumentsRepository: LegalDocumentsRepository,
        chromeCustomTabController: CustomTabsLauncher,
        privacyPolicyLandingPathProvider: PrivacyPolicyLandingPathProvider,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase,
    ): ExternalLegalDocumentsUseCase {
        return ExternalLegalDocumentsUseCase(
            webHostProvider,
            legalDocumentsRepository,
            chromeCustomTabController,
            privacyPolicyLandingPathProvider,
            reviewerModeAvailabilityUseCase,
        )
    }

    /**
     * Both legal document use cases are inputs here, so the repository and tab controller they
     * depend on must already be built.
     */
    fun provideAuthorizationLegalDocumentsController(
        authorizationAnalytics: AuthScreenEvents,
        legalDocumentsLinkMapper: LegalDocumentsLinkMapper,
        externalLegalDocumentsUseCase: ExternalLegalDocumentsUseCase,
        legalDocumentsUseCase: LegalDocumentsUseCase,
    ): AuthorizationLegalDocumentsController {
        return AuthorizationLegalDocumentsController(
            authorizationAnalytics,
            legalDocumentsLinkMapper,
            externalLegalDocumentsUseCase,
            legalDocumentsUseCase,
        )
    }

    /**
     * This takes the same Gson and loader pair that the Telegram and help center configs receive.
     */
    fun provideRemoteConfigGsonRepository(gson: Gson, remoteConfigLoader: RemoteConfig): RemoteConfigGsonRepository {
        return RemoteConfigGsonRepository(gson, remoteConfigLoader)
    }

    fun providePrivacyPolicyLandingPathProvider(remoteConfigLoader: RemoteConfig): PrivacyPolicyLandingPathProvider {
        return PrivacyPolicyLandingPathProvider(remoteConfigLoader)
    }
}
