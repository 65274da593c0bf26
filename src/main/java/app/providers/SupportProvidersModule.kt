/*
 * Wires the support, help-center, Telegram and legal-document objects by plain constructor calls,
 * with every dependency passed in by the caller. The help-center chain builds up in order: config
 * and URL builder feed the launcher, and all three feed the navigator. A ChromeCustomTabController
 * is taken by the launcher and by both legal-document use cases, and those two use cases then feed
 * the authorization controller. The caller must therefore create each dependency before the
 * function that takes it.
 */
package app.providers

import android.content.Context
import android.util.DisplayMetrics
import app.providers.HelpCenterStatusUseCase
import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.modules.support.external.telegram.TelegramChannelConfig
import com.mimenex.trading.modules.support.external.telegram.TelegramChatConfig
import app.providers.AppScope
import app.providers.ChromeCustomTabController
import app.providers.HelpCenterArticleIdProvider
import app.providers.HelpCenterConfig
import helpcenter.HelpCenterLauncher
import helpcenter.HelpCenterUrlBuilder
import app.helpcenter.HelpCenterNavigator
import app.providers.AuthorizationLegalDocumentsController
import app.providers.ExternalLegalDocumentsUseCase
import legal.consent.LegalDocumentsLinkMapper
import legal.consent.LegalContentProvider
import app.providers.LegalDocumentsUseCase
import app.providers.PrivacyPolicyLandingPathProvider
import app.providers.LocaleUseCase
import app.providers.RemoteConfigLoader
import app.providers.RemoteConfigGsonRepository
import app.providers.ResumedActivityProvider
import app.providers.ReviewerModeAvailabilityUseCase
import app.providers.WebHostProvider

/**
 * The object holds no fields, so each call returns a new instance; sharing one instance, such as a
 * single ChromeCustomTabController, is up to the caller passing the same object on.
 */
internal object SupportProvidersModule {

    /**
     * Forwards all five arguments to the constructor in the order received; the same Gson and
     * RemoteConfigLoader pair is also taken by the Telegram and Gson repository factories below.
     */
    fun provideHelpCenterConfig(
        scope: AppScope,
        localeUseCase: LocaleUseCase,
        gson: Gson,
        remoteConfigLoader: RemoteConfigLoader,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase,
    ): HelpCenterConfig {
        return HelpCenterConfig(scope, localeUseCase, gson, remoteConfigLoader, reviewerModeAvailabilityUseCase)
    }

    fun provideHelpCenterUrlBuilder(
        statusUseCase: HelpCenterStatusUseCase,
        helpCenterArticleIdProvider: HelpCenterArticleIdProvider,
    ): HelpCenterUrlBuilder {
        return HelpCenterUrlBuilder(statusUseCase, helpCenterArticleIdProvider)
    }

    /**
     * Needs the results of provideHelpCenterConfig and provideHelpCenterUrlBuilder, so those must
     * be called first.
     */
    fun provideHelpCenterLauncher(
        helpCenterConfig: HelpCenterConfig,
        helpCenterUrlBuilder: HelpCenterUrlBuilder,
        chromeCustomTabController: ChromeCustomTabController,
    ): HelpCenterLauncher {
        return HelpCenterLauncher(helpCenterConfig, helpCenterUrlBuilder, chromeCustomTabController)
    }

    /**
     * Takes the launcher together with the config and URL builder the launcher was built from;
     * passing the same instances keeps both on one config and one builder.
     */
    fun provideHelpCenterNavigator(
        helpCenterConfig: HelpCenterConfig,
        helpCenterLauncher: HelpCenterLauncher,
        helpCenterUrlBuilder: HelpCenterUrlBuilder,
    ): HelpCenterNavigator {
        return HelpCenterNavigator(helpCenterConfig, helpCenterLauncher, helpCenterUrlBuilder)
    }

    /**
     * Built from the same two inputs as TelegramChatConfig, differing only in the type
     * constructed.
     */
    fun provideTelegramChannelConfig(gson: Gson, remoteConfigLoader: RemoteConfigLoader): TelegramChannelConfig {
        return TelegramChannelConfig(gson, remoteConfigLoader)
    }

    fun provideTelegramChatConfig(gson: Gson, remoteConfigLoader: RemoteConfigLoader): TelegramChatConfig {
        return TelegramChatConfig(gson, remoteConfigLoader)
    }

    /**
     * The LegalContentProvider argument is named legalDocumentsRepository and is forwarded
     * unchanged, as in provideExternalLegalDocumentsUseCase.
     */
    fun provideLegalDocumentsUseCase(
        context: Context,
        legalDocumentsRepository: LegalContentProvider,
        chromeCustomTabController: ChromeCustomTabController,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase,
    ): LegalDocumentsUseCase {
        return LegalDocumentsUseCase(context, legalDocumentsRepository, chromeCustomTabController, reviewerModeAvailabilityUseCase)
    }

    /**
     * The third argument is typed app.activity.ActivityTracker, written fully qualified, and goes
     * to the constructor as its third argument.
     */
    fun provideChromeCustomTabController(
        context: Context,
        displayMetrics: DisplayMetrics,
        resumedActivityProvider: app.activity.ActivityTracker,
    ): ChromeCustomTabController {
        return ChromeCustomTabController(context, displayMetrics, resumedActivityProvider)
    }

    /**
     * Needs a PrivacyPolicyLandingPathProvider, so providePrivacyPolicyLandingPathProvider must
     * run before this.
     */
    fun provideExternalLegalDocumentsUseCase(
        webHostProvider: WebHostProvider,
        legalDocumentsRepository: LegalContentProvider,
        chromeCustomTabController: ChromeCustomTabController,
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
     * Both legal-document use cases must already exist, which in turn require a
     * ChromeCustomTabController, making this the last step of the legal chain.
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
     * Takes the same Gson and RemoteConfigLoader pair as the Telegram factories.
     */
    fun provideRemoteConfigGsonRepository(gson: Gson, remoteConfigLoader: RemoteConfigLoader): RemoteConfigGsonRepository {
        return RemoteConfigGsonRepository(gson, remoteConfigLoader)
    }

    /**
     * Unlike the other remote-config factories, it takes only the loader and no Gson.
     */
    fun providePrivacyPolicyLandingPathProvider(remoteConfigLoader: RemoteConfigLoader): PrivacyPolicyLandingPathProvider {
        return PrivacyPolicyLandingPathProvider(remoteConfigLoader)
    }
}
