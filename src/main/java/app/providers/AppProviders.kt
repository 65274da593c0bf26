package app.providers

import android.content.Context
import android.graphics.drawable.Drawable
import app.abtest.AbTestIds
import abtest.AbTestIdsProvider
import app.providers.InstallConversionUseCase
import app.auth.popup.EmailNormalizer
import app.auth.popup.EmailTransformer
import app.auth.popup.PageContentFetcher
import auth.signin.SignInRequestFactory
import app.clock.ClockProvider
import app.clock.SystemClockProvider
import app.common.AnimatedLogoProvider
import app.providers.AppsFlyerIdProvider
import app.di3.ComponentProvider
import app.di3.LazyProvider
import WelroVo.ConcurrencyProvider
import WelroVo.FeatureToggleConcurrency
import app.core2.LogoSet
import app.core2.WebResourceUrls
import app.connections.SocketConnections
import app.connections.SocketConnectionsProvider
import contacts.ContactItemMapper
import app.contextutil.getTintedDrawable
import featureflags.FeatureFlag
import featureflags.FeatureFlagsUseCase
import app.flags.DefaultFeatureFlags
import app.providers.FeatureToggle
import app.providers.HelpCenterArticleIdProvider
import help.article.PrimaryHelpCenterIds
import app.identity.AdvertisingIdLoader
import app.providers.InstanceIdLoader
import app.indicator.AvailableIndicatorsConfig
import app.indicator.DefaultAvailableIndicatorsConfig
import legal.consent.LegalContentLoader
import legal.consent.LegalContentProvider
import app.lifecycle.AppForegroundState
import app.providers.LocaleUseCase
import app.metafields.AlternateMetaFieldIds
import app.metafields.DefaultMetaFieldIds
import app.metafields.MetaFieldIdsProvider
import app.notifications.DefaultPushConfig
import app.notifications.PushConfig
import app.phoenix.PhoenixSocketConnection
import app.providers.CommonPrefs
import app.browser.tabs.DeviceInfo
import app.providers.RemoteConfigLoader
import app.signup.SignUpRequestBuilder
import app.socket.QuoteSubscription
import app.lanterel.DefaultLanterelTabTypeProvider
import S7gD8B2QutjMYmBjV78Sejo0eFr.LanterelTabTypeProvider
import app.trading.screens.ChartSettings
import app.trading.screens.LanterelNavigator
import app.trading.screens.TradingChartsProvider
import app.ui.components2.ComponentFactory
import app.ui.components2.FeatureComponentFactory
import app.webhost.BuildConfigWebHostProvider
import app.providers.WebHostProvider
import app.webhost.WebHostSource
import com.mimenex.trading.R
import com.mimenex.trading.modules.lottery.FebruaryLotteryImages
import com.mimenex.trading.modules.lottery.LotteryAvailability
import com.mimenex.trading.modules.lottery.LotteryImages
import com.mimenex.trading.modules.lottery.RemoteLotteryEnabled
import com.mimenex.trading.modules.marathon.MarathonAssetPaths
import com.mimenex.trading.modules.marathon.MarathonAssets
import onboarding.stories.AllStoriesProvider
import onboarding.stories.WelcomeStoryFramesProvider

/**
 * Default providers for app-wide dependencies.
 * Open members may be overridden to supply other implementations.
 */
open class AppProviders {

    /**
     * Loads the animated app logo.
     */
    open fun getAnimatedLogo(context: Context): Drawable {
        // Only the resource and the flag are fixed here. An override can pass a different drawable
        // through the same call.
        return AnimatedLogoProvider.getAnimatedLogo(context, R.drawable.animated_logo, true)
    }

    /**
     * Creates the concurrency provider driven by the feature toggle.
     */
    open fun createFeatureToggleUseCase(featureToggle: FeatureToggle): ConcurrencyProvider {
        // The concurrency choice follows whatever FeatureToggle is passed in, not necessarily the
        // one from createFeatureToggle.
        return FeatureToggleConcurrency(featureToggle)
    }

    /**
     * Creates the available indicators config.
     */
    open fun createSessionStore(): AvailableIndicatorsConfig {
        return DefaultAvailableIndicatorsConfig()
    }

    /**
     * Creates the help center article id provider.
     */
    open fun createPreferenceStore(): HelpCenterArticleIdProvider {
        return PrimaryHelpCenterIds()
    }

    /**
     * Creates the legal documents source; the context is not used.
     */
    open fun createPageCache(context: Context, pageLoader: PageContentFetcher): LegalContentProvider {
        // The context stays in the signature so an override can use it.
        return LegalContentLoader(pageLoader)
    }

    /**
     * Creates the lanterel navigator.
     */
    fun createTradingNavigator(commonPrefs: CommonPrefs): LanterelNavigator {
        // This is not open, so a subclass cannot replace it. It always builds LanterelNavigator
        // from the given prefs.
        return LanterelNavigator(commonPrefs)
    }

    /**
     * Creates the email modifier.
     */
    open fun createEmailModifier(): EmailTransformer {
        return EmailNormalizer()
    }

    /**
     * Creates the clock provider.
     */
    open fun createClockProvider(): ClockProvider {
        // Overriding this is the single place to substitute the system clock.
        return SystemClockProvider()
    }

    /**
     * Creates the web host source.
     */
    open fun createWebHostProvider(): WebHostSource {
        return BuildConfigWebHostProvider()
    }

    /**
     * Creates the web resource URLs for the given web host provider.
     */
    fun createWebHostRepository(webHostProvider: WebHostProvider): WebResourceUrls {
        // This is not open, so overriding createWebHostProvider does not change it. Only the
        // WebHostProvider passed in decides the URLs.
        return WebResourceUrls(webHostProvider)
    }

    /**
     * Creates the sign-in request factory.
     */
    fun createEmailValidator(emailModifier: EmailTransformer): SignInRequestFactory {
        // This is not open. It accepts any EmailTransformer, including one from an overridden
        // createEmailModifier.
        return SignInRequestFactory(emailModifier)
    }

    /**
     * Creates the trading charts provider.
     */
    open fun createPhoneValidator(): TradingChartsProvider {
        return ChartSettings()
    }

    /**
     * Creates the onboarding stories provider.
     */
    open fun createCryptoProvider(context: Context): WelcomeStoryFramesProvider {
        return AllStoriesProvider(context)
    }

    /**
     * Creates the push notification config.
     */
    open fun createNotificationHelper(context: Context): PushConfig {
        return DefaultPushConfig(context)
    }

    /**
     * Picks the meta field ids depending on the feature flag.
     */
    open fun createBetaFeatureGate(featureFlagsUseCase: FeatureFlagsUseCase): MetaFieldIdsProvider {
        // The flag is read once, when this is called. Ids already handed out stay as they are if
        // BETA_GATE changes later.
        return if (featureFlagsUseCase.isEnabled(FeatureFlag.BETA_GATE)) {
            AlternateMetaFieldIds()
        } else {
            DefaultMetaFieldIds()
        }
    }

    /**
     * Creates the device info.
     */
    fun createLocaleManager(context: Context, localeUseCase: LocaleUseCase): DeviceInfo {
        // This is not open, so DeviceInfo is always built from this context and locale use case.
        return DeviceInfo(context, localeUseCase)
    }

    /**
     * Creates the marathon assets.
     */
    open fun createMarathonRepository(): MarathonAssets {
        // MarathonAssetPaths is the default set. Override this to supply others.
        return MarathonAssetPaths()
    }

    /**
     * Creates the lottery availability check.
     */
    open fun createLotteryAvailability(remoteConfigLoader: RemoteConfigLoader): LotteryAvailability {
        // Availability is delegated to remote config. Overriding this swaps the rule, not the
        // config source.
        return RemoteLotteryEnabled(remoteConfigLoader)
    }

    /**
     * Creates the lanterel tab type provider.
     */
    open fun createAnalyticsTracker(): LanterelTabTypeProvider {
        return DefaultLanterelTabTypeProvider()
    }

    /**
     * Loads the square logo.
     */
    open fun getSquareLogo(context: Context): Drawable {
        // Each call resolves the drawable again through the given context, so nothing is cached
        // here.
        return context.getTintedDrawable(
            R.drawable.ic_logo_square
        )
    }

    /**
     * Creates the A/B test ids provider.
     */
    open fun createBannerLoader(): AbTestIdsProvider {
        return AbTestIds()
    }

    /**
     * Loads the accent logo.
     */
    open fun getAccentLogo(context: Context): Drawable {
        return context.getTintedDrawable(
            R.drawable.ic_logo_accent
        )
    }

    /**
     * Loads the small logo.
     */
    open fun getSmallLogo(context: Context): Drawable {
        return context.getTintedDrawable(
            R.drawable.ic_logo_small
        )
    }

    /**
     * Creates the socket connections holder.
     */
    open fun createSocketClient(appSocketConnection: QuoteSubscription, phoenixSocketConnection: PhoenixSocketConnection): SocketConnectionsProvider {
        // QuoteSubscription comes first and the Phoenix connection second. Both are kept, neither
        // is chosen over the other.
        return SocketConnections(appSocketConnection, phoenixSocketConnection)
    }

    /**
     * Creates the feature toggle.
     */
    open fun createFeatureToggle(): FeatureToggle {
        return DefaultFeatureFlags()
    }

    /**
     * Creates the lottery images.
     */
    open fun createLotteryModule(): LotteryImages {
        // FebruaryLotteryImages is the default set. Override this to supply other images.
        return FebruaryLotteryImages()
    }

    /**
     * Creates the lazy component provider.
     */
    open fun createSocketLogger(): LazyProvider {
        return ComponentProvider()
    }

    /**
     * Loads the full logo.
     */
    open fun getFullLogo(context: Context): Drawable {
        return context.getTintedDrawable(
            R.drawable.ic_logo_full
        )
    }

    /**
     * Creates the sign-up request builder.
     */
    internal fun createInstallTracker(
            context: Context,
            installConversionUseCase: InstallConversionUseCase,
            appsflyerIdProvider: AppsFlyerIdProvider,
            advertisingIdLoader: AdvertisingIdLoader,
            instanceIdPLoader: InstanceIdLoader,
            emailModifier: EmailTransformer
    ): SignUpRequestBuilder {
        // Arguments go in by position. The three identifier loaders have distinct types, so a swap
        // there fails to compile.
        return SignUpRequestBuilder(
            context,
            installConversionUseCase,
            appsflyerIdProvider,
            advertisingIdLoader,
            instanceIdPLoader,
            emailModifier
        )
    }

    /**
     * Bundles the app logos.
     */
    open fun createAppLogos(
            animatedAppLogo: Drawable,
            appLogo: Drawable,
            smallAppLogo: Drawable,
            squareAppLogo: Drawable,
            authorizationAppLogo: Drawable
    ): LogoSet {
        // All five arguments are Drawable and go in by position. Swapping two of them still
        // compiles, so the order must match the LogoSet constructor.
        return LogoSet(
            animatedAppLogo,
            appLogo,
            smallAppLogo,
            squareAppLogo,
            authorizationAppLogo
        )
    }

    /**
     * Creates the app foreground state.
     */
    fun createAppStartup(): AppForegroundState {
        // This is not open, and each call makes a new AppForegroundState. Callers that need one
        // shared state must keep a single result.
        return AppForegroundState()
    }

    /**
     * Creates the contact item mapper; the context is not used.
     */
    open fun createLogger(context: Context): ContactItemMapper {
        // The context stays in the signature so an override can use it.
        return ContactItemMapper()
    }

    /**
     * Creates the component factory driven by the feature toggle.
     */
    open fun createFeatureToggleObserver(featureToggle: FeatureToggle): ComponentFactory {
        // This works like createFeatureToggleUseCase. Pass the same toggle to both so components
        // and concurrency agree.
        return FeatureComponentFactory(featureToggle)
    }
}
