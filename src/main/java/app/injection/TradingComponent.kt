/*
 * Builds and holds the application's object graph. The builder takes three module instances, and
 * each binding is a property whose value comes from module factory calls on first read and is then
 * kept for the life of the component. Reading one property builds every property it names, so the
 * order of declarations does not matter, but a chain that leads back to itself would. Bindings
 * that would reach back into a binding still under construction take a Lazy from lazyOf instead of
 * the value. A few members return a new presenter on each call while reusing the shared properties
 * inside it.
 */
package app.injection

import RenbeTo.AccountsFetcher
import ab.platform.AbPlatformServiceType
import app.assets2.AssetsByToolStore
import app.auth.popup.PushTokenRegistrar
import app.cache.CacheResetErrors
import app.cache.Resettable
import app.prefs.PreferencesStore
import app.currency.CurrencyManager
import app.loadingscreen.LoadingScreenMapper
import app.messaging.inject.MessagingServiceInjector
import app.playservices.HelpCenterLauncher
import app.playservices.HelpCenterUseCase
import app.playservices.PlayServicesInstallLauncher
import app.providers.SupportProvidersModule
import com.mimenex.trading.common.notifications.fcm.FirebaseMessagingService
import com.mimenex.trading.helpers.gms.GooglePlayServicesInstallPresenter
import com.mimenex.trading.utils.images.ApplicationGlideModule
import com.mimenex.trading.views.components.TryAgainPresenter
import app.loadingscreen.UpdateFlowPresenter
import app.profile.GooglePlayStatusReporter
import app.splash.SplashPresenter
import app.trading.screens.UserAnalyticProperties
import com.mimenex.trading.modules.splash.SplashScreenPresenter
import app.di.CoreModule
import app.education.EducationRemoteSource
import app.education.EducationRepository
import app.loadingscreen.MaintenanceStateChecker
import app.providers.AbPlatformModule
import app.providers.AssetsModule
import app.providers.AuthModule
import app.providers.ConfigFactories
import app.providers.DrawingModelFactory
import app.providers.GsonFactory
import app.providers.MaintenanceModule
import app.providers.ModelFactory2
import app.factories.RemoteConfigFactory
import app.startup.CoreBootstrapper
import connectivity.UnseenWhatsNewPostsUseCase
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.util.DisplayMetrics
import app.activity.ActivityTracker
import app.api2.EndpointProvider
import app.api2.HostConfigRepository
import app.auth.ConfigCache
import app.auth.ConfigLoader
import app.auth.ConfigRepositories
import app.auth.popup.AuthPreferences
import app.browser.tabs.ClickStreamMetricAccumulator
import app.browser.tabs.CommonPreferences
import app.browser.tabs.CustomTabsLauncher
import app.browser.tabs.DataConversionExceptionRepository
import app.browser.tabs.DeviceInfo
import app.browser.tabs.MigrationPreferences
import app.clickstream.di.ClickStreamMetricModule
import app.conversion.di.ConversionModule
import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import app.crash2.CrashHandler
import app.di.ServicesModule
import app.di5.MarathonCoreFactory
import app.dorsalin.InAppToastHandler
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader
import app.init.ServiceInitializerRegistry
import app.install.AttributionHandler
import app.install.ErrorFactory
import app.install.InstallAttributionTracker
import app.install.InstallPreferences
import app.lifecycle.AppForegroundState
import app.locale.DealErrorMessages
import app.locale.ErrorTranslationsUseCase
import app.locale.LocaleManager
import app.locale.LocaleStore
import app.locale.LocalesRepository
import app.locale.TranslationRepository
import app.logging.CrashlyticsEventLogger
import app.logging.SentryEventLogger
import app.misarex.restriction.FttRestriction
import app.misarex.restriction.MisaRexAvailability
import app.mtls.MtlsKeyStoreManager
import app.mtls.MtlsSocketCredentialsProvider
import app.mtls.MtlsSslContextProvider
import app.network.CookieSyncController
import app.network.CookieSynchronizer
import app.network.EducationApiClient
import app.network.InMemoryCookieJar
import app.network3.AuthInterceptor
import app.network3.DeviceHeaderInterceptor
import app.network3.IdempotencyKeyInterceptor
import app.network3.LocaleHeaderInterceptor
import app.network4.ConnectionManager
import app.network4.NetworkStateRepository
import app.payments.AttributionRepository
import app.payments2.PaymentAvailabilityConfig
import app.payments2.PaymentsFeatureRestriction
import app.phoenix.socket.PhoenixRequestSender
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.PhoenixWebSocketClient
import app.prefs.MigrationRunner
import app.profile.ProfileRepository
import app.profile.UserProfileManager
import app.profile.menu.ProfileCache
import app.provider.SocketFactory
import app.providers.AppModule
import app.providers.AppProviders
import app.providers.ClickStreamMetricMapper
import app.providers.ConfigModule
import app.providers.CoroutineModule
import app.providers.DataModule
import app.providers.DorsalinProviders
import app.providers.LocalesModule
import app.providers.NetworkModule
import app.providers.ProviderFactories
import app.providers.ProvidersModule
import app.reviewmode.ReviewerModeChecker
import app.socket.AppSocketClient
import app.socket.QuoteSubscription
import app.socket.SocketRequestBuilder
import app.socket.mtls.MtlsWebSocketClient
import app.startup.RequestLogStore
import app.status.ElleLorUseCase
import app.status.StatusDataStore
import app.status.StatusViewModel
import app.status.UserStatusPreferences
import app.status.di.StatusDataModule
import app.tournament4.FttAvailabilityChecker
import app.tournaments.factory.TournamentsRepositoryModule
import app.trading.screens.ChartPreferences
import appicon.AppIconPreferences
import auth.token2.TokenManager
import auth.token2.TokenStore
import com.google.gson.Gson
import com.mimenex.trading.MainApplication
import com.mimenex.trading.common.analitycs.AnalyticsManager
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.common.analitycs.DefaultEventParams
import com.mimenex.trading.common.analitycs.ErrorAnalytics
import com.mimenex.trading.common.analitycs.EventTracker
import com.mimenex.trading.common.analitycs.PreferencesAnalyticsTracker
import com.mimenex.trading.common.analitycs.TransactionAnalytics
import com.mimenex.trading.common.analitycs.UserEventCatcher
import com.mimenex.trading.common.analitycs.UserStatusProvider
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager
import com.mimenex.trading.helpers.campaign.InstallConversionRepository
import com.mimenex.trading.modules.clickstream.metric.ActiveSessionMetricProducer
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricAvailabilityUseCase
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricFactory
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricManager
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter
import com.mimenex.trading.modules.clickstream.metric.MainThreadWatchdog
import com.mimenex.trading.modules.config.ResourcesConfigLoader
import com.mimenex.trading.modules.locales.ResourcesLocalesLoader
import dagger.Lazy
import dagger.internal.Preconditions
import featureflags.FeatureFlagsUseCase
import java.security.KeyStore
import network.ApiServices
import NorraFen.RemoteConfig
import NorraFen.RemoteConfigRepository

/**
 * The root component, written by hand where Dagger would have generated it. Its builder takes the
 * three module instances; every binding here lives as long as the component (one instance each,
 * made on first use), and the other components are built from it.
 */
class TradingComponent private constructor(
    internal val providersModule: ProvidersModule,
    internal val appProviders: AppProviders,
    internal val coroutineModule: CoroutineModule,
) : TournamentCertificateSource {

    /** Root-wide bindings kept in other files (one each for this component), keyed by their holder class. */
    private val scopedHolders = HashMap<Class<*>, Any>()

    /**
     * Returns the one value stored under type, calling create only when nothing is held yet. The
     * lookup and the insert happen under a lock on the map, so concurrent first calls still
     * produce one instance. create runs while that lock is held, so a create that asks scoped for
     * its own class would recurse without end. The cast is unchecked and holds only while every
     * caller for a given class passes a create returning that class.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> scoped(type: Class<T>, create: () -> T): T =
        synchronized(scopedHolders) { scopedHolders.getOrPut(type, create) as T }

    /**
     * If nothing has read serviceInitializerRegistry before, this call builds it and every binding
     * it names. A second call hands over the same registry.
     */
    override fun attach(application: MainApplication) {
        application.applicationEntryPoint = serviceInitializerRegistry
    }

    /**
     * Makes a new presenter on each call, while the click-stream reporter inside it is the
     * component's single instance.
     */
    override fun getTryAgainPresenter(): TryAgainPresenter = TryAgainPresenter(clickStreamMetricReporter)

    /**
     * A getter, not a lazy, so every read builds a new presenter and a new help-centre chain. The
     * tracker, locale manager, launcher and URL builder they wrap are still the shared properties.
     */
    override val googlePlayServicesInstallPresenter: GooglePlayServicesInstallPresenter
        get() = GooglePlayServicesInstallPresenter(
            HelpCenterLauncher(
                HelpCenterUseCase(analyticsTracker, helpCenterLocaleManager, helpCenterLauncher, helpCenterUrlBuilder),
                PlayServicesInstallLauncher(context, analyticsTracker),
            )
        )

    /**
     * Each call builds new push handlers for the topics set, and the notification manager here
     * comes from its own factory call, not from pushNotifier's. featureFlags and
     * pushTokenRegistrar, passed to the later injectors, are the shared instances.
     */
    override fun injectMessagingService(firebaseMessagingService: FirebaseMessagingService) {
        MessagingServiceInjector.injectTopics(
            firebaseMessagingService,
            setOf(
                ProvidersModule.provideDorsalinPushHandler(context, appScope, ProvidersModule.provideNotificationManager(context)),
                ProvidersModule.provideRouterPushHandler(ProvidersModule.providePushNotificationRouter(pushNotifier)),
            ),
        )
        MessagingServiceInjector.injectFcm(firebaseMessagingService, featureFlags)
        MessagingServiceInjector.injectNotifier(firebaseMessagingService, pushTokenRegistrar)
    }

    /**
     * Reading endpointProvider builds it if needed, which pulls in host config, remote config, the
     * config repository and the REST client behind them.
     */
    override fun injectGlideModule(applicationGlideModule: ApplicationGlideModule) {
        applicationGlideModule.apiProvider = endpointProvider
    }

    /**
     * Builds a new screen presenter and a new view model on each call. The view model gets
     * scopeProvider.scope() rather than appScope. splashPresenter, updateFlowPresenter, the
     * analytics tracker and the network monitor are shared properties, so every screen presenter
     * built here drives the same start-up presenter.
     */
    override fun getSplashPresenter(): SplashScreenPresenter = SplashScreenPresenter(
        scopeProvider,
        context,
        logoSet,
        ProvidersModule.provideSplashScreenViewModel(
            scopeProvider.scope(),
            availableTradingTools,
            commonPreferences,
            userProfileManager,
            ProvidersModule.provideSplashScreenMapper(context, buildInfoMapper),
            misaRexAvailability,
        ),
        UserAnalyticProperties(commonPreferences),
        intentDispatcher,
        splashPresenter,
        analyticsTracker,
        updateFlowPresenter,
        GooglePlayStatusReporter(userEventCatcher, googlePlayServicesChecker),
        networkMonitor,
        ProvidersModule.provideAppStartupTracker(),
    )

    /** A Lazy that builds [value] on first get, as Dagger hands out for Lazy<T> parameters. */
    internal fun <T : Any> lazyOf(value: () -> T): Lazy<T> {
        // Kotlin's lazy uses the synchronized mode by default, so value runs at most once even if
        // several threads call get together. Every later get returns that first result.
        val holder = lazy(value)
        // Nothing is built until the first get. Passing this instead of the value lets a binding
        // name another binding that, directly or indirectly, needs the first one, without
        // re-entering an initializer that has not finished.
        return Lazy { holder.value }
    }

    // Application, threads and storage

    internal val context: Context get() = providersModule.context
    /**
     * Casts the module's context, so it throws ClassCastException if the module's context is not
     * the Application. Like context, it is a getter and reads the module on every access.
     */
    internal val application: Application get() = providersModule.context as Application
    internal val gson: Gson by lazy { DataModule.provideCountryGson() }
    /**
     * The long-lived scope handed to the repositories, managers and initializers below that take a
     * scope. It comes from its own factory and dispatchers calls, separate from the ones behind
     * scopeProvider.
     */
    internal val appScope by lazy {
        coroutineModule.provideCoroutineScope(
            coroutineModule.provideCoroutineScopeFactory(coroutineModule.provideDispatchersProvider())
        )
    }
    internal val mainHandler: Handler by lazy { ProvidersModule.provideMainHandler() }
    internal val backgroundExecutor by lazy { ProvidersModule.provideBackgroundExecutor() }
    /**
     * Wraps mainHandler, so the first read of either builds the handler once and both share it
     * with the click-stream dispatcher in the registry.
     */
    internal val mainExecutor by lazy { ProvidersModule.provideMainExecutor(mainHandler) }
    internal val displayMetrics: DisplayMetrics by lazy { providersModule.provideDisplayMetrics() }
    internal val connectivityManager: ConnectivityManager by lazy {
        ProvidersModule.provideConnectivityManager(context)
    }
    internal val systemTimeProvider: SystemTimeProvider by lazy { ProvidersModule.provideSystemTimeProvider() }
    /**
     * Server time and requestLogStore both read this same system clock provider.
     */
    internal val serverTimeProvider by lazy { ServerTimeProvider(systemTimeProvider) }
    internal val requestLogStore by lazy { RequestLogStore(systemTimeProvider) }
    /**
     * Log settings depend on the feature-flag use case, so reading logConfig first builds
     * featureFlags and featureFlagsUseCase.
     */
    internal val logConfig by lazy { providersModule.provideLogConfig(featureFlagsUseCase) }
    internal val featureFlags by lazy { appProviders.createFeatureToggle() }
    internal val featureFlagsUseCase by lazy { FeatureFlagsUseCase(featureFlags) }
    /**
     * The JSON converters, both REST clients and the metric submitter in the initializer registry
     * all receive this same repository instance.
     */
    internal val dataConversionExceptionRepository: DataConversionExceptionRepository by lazy {
        ClickStreamMetricModule.provideDataConversionExceptionRepository()
    }
    /**
     * Unlike this converter, the Phoenix converter below is not given the shared Gson.
     */
    internal val jsonConverter by lazy { DataModule.provideJsonConverter(gson, dataConversionExceptionRepository) }
    internal val phoenixJsonConverter by lazy { DataModule.providePhoenixJsonConverter(dataConversionExceptionRepository) }

    // Preferences and caches

    internal val authPreferences by lazy { AuthPreferences() }
    /**
     * Each preference store in this section is also listed in the set handed to the
     * MigrationRunner inside serviceInitializerRegistry. A new store must be added there too to
     * reach that runner.
     */
    internal val commonPreferences by lazy { CommonPreferences() }
    internal val migrationPreferences by lazy { MigrationPreferences() }
    internal val installPreferences by lazy { InstallPreferences() }
    internal val appIconPreferences by lazy { AppIconPreferences() }
    internal val userStatusPreferences by lazy { StatusDataModule.provideStatusPrefs() }
    internal val chartPreferences by lazy { ChartPreferences() }
    internal val analyticsPreferences by lazy { ClickStreamMetricMapper.createAnalyticsPrefs() }
    internal val clickStreamPreferences by lazy { ClickStreamMetricModule.provideClickStreamMetricsPrefs() }
    /**
     * profileCache, configCache, localeStore and statusDataStore, together with assetStore further
     * down, are the five stores that migrationRunner receives.
     */
    internal val profileCache by lazy { ProviderFactories.provideQjubRepository(context, gson) }
    internal val configCache by lazy { ProviderFactories.provideThirdCuspoRepository(context, gson) }
    internal val localeStore by lazy { ProviderFactories.provideBonusRepository(context, gson) }
    internal val statusDataStore by lazy { StatusDataModule.provideStatusStorage(context, gson) }

    // Remote config and feature restrictions

    internal val remoteConfig: RemoteConfig by lazy {
        // Built from the REST client, so the first read builds apiServices. Nothing apiServices
        // builds eagerly reads remoteConfig, and the bindings that do are reached only through
        // lazyOf, which keeps this initializer from re-entering itself.
        DrawingModelFactory.provideDrawingModel(
            providersModule, GsonFactory.createRemoteConfigClient(gson), featureFlagsUseCase, requestLogStore, apiServices
        )
    }
    internal val remoteConfigReader by lazy { providersModule.provideRemoteConfigReader(remoteConfig) }
    internal val remoteConfigCache by lazy { ProviderFactories.provideSecondCuspoRepository(context, gson) }
    /**
     * Reads userProfileManager, so every restriction below that takes reviewerModeChecker also
     * builds the profile manager and its repository on first use.
     */
    internal val reviewerModeChecker by lazy { ReviewerModeChecker(remoteConfig, userProfileManager) }
    internal val fttRestriction by lazy { FttRestriction(gson, remoteConfig, reviewerModeChecker) }
    internal val paymentsFeatureRestriction by lazy { PaymentsFeatureRestriction(gson, remoteConfig, reviewerModeChecker) }
    internal val paymentAvailabilityConfig by lazy {
        ConfigModule.providePaymentsRestrictionProvider(remoteConfig, paymentsFeatureRestriction, reviewerModeChecker)
    }
    /**
     * Needs configRepository, which needs apiServices, the resources loader and configCache.
     * availableTradingTools below takes both configRepository and this value.
     */
    internal val misaRexAvailability by lazy {
        ConfigModule.provideTradingToolsAvailabilityConfig(
            featureFlags, fttRestriction, configRepository, remoteConfig, reviewerModeChecker
        )
    }
    internal val fttAvailabilityChecker by lazy {
        TournamentsRepositoryModule.provideRestrictionRepository(remoteConfig, fttRestriction)
    }
    internal val marathonFeatureFlag by lazy { MarathonCoreFactory.newMarathonAvailabilityConfig(remoteConfig) }

    // REST

    internal val keyStore: Lazy<KeyStore> = lazyOf { NetworkModule.provideKeyStore() }
    /**
     * mtlsKeyStoreManager and mtlsSslContextProvider receive the same Lazy, so the key store is
     * created once, only when one of them first calls get, and both see that single instance.
     */
    internal val mtlsKeyStoreManager by lazy { NetworkModule.provideMtlsKeyStoreManager(keyStore) }
    internal val mtlsSslContextProvider by lazy { NetworkModule.provideMtlsCertificateParser(mtlsKeyStoreManager, keyStore) }
    /**
     * Host settings come from remote config, so endpointProvider, the mTLS credentials and every
     * socket built on them depend on remoteConfig.
     */
    internal val hostConfigRepository by lazy { NetworkModule.provideApiHostConfig(gson, remoteConfig) }
    internal val mtlsSocketCredentialsProvider by lazy {
        NetworkModule.provideMtlsClientConfig(hostConfigRepository, mtlsSslContextProvider, mtlsKeyStoreManager)
    }
    /**
     * Combines an API loader, a loader over bundled resources and configCache, passed in that
     * order. configCache is also one of the stores handed to migrationRunner.
     */
    internal val configRepository by lazy {
        ConfigModule.provideConfigRepository(
            appScope,
            ConfigModule.provideApiConfigLoader(apiServices, requestLogStore),
            ConfigModule.provideResourcesConfigLoader(context, gson),
            configCache,
        )
    }
    /**
     * The socket request builder, Glide's api provider, asset status, the assets data source and
     * the build info mapper all read this same instance.
     */
    internal val endpointProvider by lazy {
        providersModule.provideEndpointProvider(hostConfigRepository, configRepository, mtlsSocketCredentialsProvider)
    }
    internal val appsFlyerIdSupplier by lazy { ProvidersModule.provideAppsFlyerIdSupplier(context) }
    internal val tokenStore by lazy { ProvidersModule.provideTokenStore(authPreferences) }
    /**
     * Wraps tokenStore. The store, not the manager, is among the Resettables in cacheResetErrors.
     */
    internal val tokenManager: TokenManager by lazy { ProvidersModule.provideTokenManager(tokenStore) }
    /**
     * Takes a Lazy of localeManager rather than the manager. localeManager is built from
     * translationRepository, which needs apiServices, which needs this interceptor, so reading
     * localeManager here would re-enter apiServices before it exists.
     */
    internal val deviceHeaderInterceptor by lazy {
        ProvidersModule.provideDeviceHeaderInterceptor(appsFlyerIdSupplier, lazyOf { localeManager })
    }
    /**
     * Feeds only educationApiClient. It has its own Lazy, but both Lazies end at the same
     * localeManager property.
     */
    internal val localeHeaderInterceptor by lazy {
        ProvidersModule.provideLocaleHeaderInterceptor(appsFlyerIdSupplier, lazyOf { localeManager })
    }
    /**
     * cacheResetErrors reaches userProfileManager and, through it, apiServices, which needs this
     * interceptor. It is therefore passed as a Lazy and built only on the interceptor's first get.
     */
    internal val authInterceptor by lazy {
        ProvidersModule.provideAuthInterceptor(tokenManager, lazyOf { cacheResetErrors })
    }
    internal val httpCache by lazy { ProvidersModule.provideHttpCache(context) }
    /**
     * Two cookie jars. cookieJar goes only to apiServices, while inMemoryCookieJar goes to
     * apiServices and to the CookieSynchronizer inside cookieSyncController.
     */
    internal val cookieJar by lazy { NetworkModule.provideCookieJar() }
    internal val inMemoryCookieJar by lazy { NetworkModule.provideInMemoryCookieJar() }
    internal val converterFactory by lazy { DataModule.provideApiService(gson) }
    /**
     * Interceptors are passed as device headers, then auth, then an idempotency interceptor that
     * is made by a new factory call here and held by no other binding.
     */
    internal val apiServices: ApiServices by lazy {
        NetworkModule.provideApiClient(
            deviceHeaderInterceptor,
            authInterceptor,
            ProvidersModule.provideIdempotencyInterceptor(),
            mainExecutor,
            converterFactory,
            httpCache,
            logConfig,
            cookieJar,
            inMemoryCookieJar,
            featureFlagsUseCase,
            dataConversionExceptionRepository,
        )
    }
    /**
     * Shares the executor, cache, converter factory and log config with apiServices. It takes the
     * locale header interceptor instead of the device and auth interceptors, and no cookie jar.
     */
    internal val educationApiClient by lazy {
        NetworkModule.provideEducationApiClient(
            localeHeaderInterceptor,
            mainExecutor,
            logConfig,
            converterFactory,
            httpCache,
            featureFlagsUseCase,
            dataConversionExceptionRepository,
        )
    }
    internal val advertisingIdLoader by lazy { AdvertisingIdLoader(context, requestLogStore) }
    internal val firebaseInstanceIdLoader by lazy { FirebaseInstanceIdLoader(context, requestLogStore) }
    /**
     * The AttributionRepository and CookieSynchronizer inside are made only here. The synchronizer
     * is given the same inMemoryCookieJar that apiServices holds. Maintenance, both A/B services
     * and the core bootstrapper share this controller.
     */
    internal val cookieSyncController by lazy {
        NetworkModule.provideCommonInterceptor(
            remoteConfig,
            endpointProvider,
            apiServices,
            educationApiClient,
            CookieSynchronizer(
                inMemoryCookieJar,
                AttributionRepository(context, apiServices, advertisingIdLoader, appsFlyerIdSupplier, firebaseInstanceIdLoader),
            ),
        )
    }

    // Sockets

    internal val mtlsWebSocketClient by lazy { SocketFactory.createWebSocketWrapper(appScope, mtlsSocketCredentialsProvider) }
    /**
     * The Phoenix connection and the quote client receive this one builder, which reads endpoint,
     * device headers, the AppsFlyer id and token state.
     */
    internal val socketRequestBuilder by lazy {
        SocketFactory.createSocketRequestBuilder(endpointProvider, appsFlyerIdSupplier, deviceHeaderInterceptor, tokenManager)
    }
    /**
     * This Phoenix client runs over the mTLS socket with phoenixJsonConverter. quoteSubscription
     * below builds a second client over the same mtlsWebSocketClient with jsonConverter.
     */
    internal val phoenixSocketConnection by lazy {
        SocketFactory.createPhoenixSocketConnection(
            appScope,
            SocketFactory.createPhoenixSocketClient(logConfig, mtlsWebSocketClient, phoenixJsonConverter),
            socketRequestBuilder,
        )
    }
    internal val quoteSubscription by lazy {
        SocketFactory.createSocketRequestClient(
            SocketFactory.createPhoenixLogSocket(logConfig, mtlsWebSocketClient, jsonConverter),
            socketRequestBuilder,
        )
    }
    /**
     * Wraps the socket client made from both socket paths, plus a network-state repository from
     * its own factory call. coreBootstrapper makes another such call rather than sharing this one.
     */
    internal val connectionManager: ConnectionManager by lazy {
        SocketFactory.createSocketConnectionManager(
            appProviders.createSocketClient(quoteSubscription, phoenixSocketConnection),
            ProvidersModule.provideNetworkStateRepository(connectivityManager),
            featureFlagsUseCase,
        )
    }
    /**
     * The topic manager, currencyManager, accountManager and profileSyncManager all share this one
     * Phoenix connection.
     */
    internal val topicManager: TopicManager by lazy {
        SocketFactory.createTopicManager(
            serverTimeProvider,
            SocketFactory.createPhoenixService(errorTranslationsUseCase, phoenixSocketConnection),
            misaRexAvailability,
            phoenixSocketConnection,
            marathonFeatureFlag,
            fttAvailabilityChecker,
        )
    }

    // Profile, status and locales

    internal val profileRepository by lazy { ProfileRepository(apiServices) }
    /**
     * reviewerModeChecker, the splash view model, both loggers, the user attributes tracker and
     * cacheResetErrors all read this one instance.
     */
    internal val userProfileManager: UserProfileManager by lazy {
        ProvidersModule.provideUserProfileManager(appScope, commonPreferences, profileCache, profileRepository)
    }
    internal val currencyManager by lazy { CurrencyManager(appScope, phoenixSocketConnection, configRepository) }
    /**
     * currencyManager is passed as a Lazy, so the status repository does not build the Phoenix
     * connection and config repository until it first calls get.
     */
    internal val statusRepository by lazy {
        StatusDataModule.provideStatusRepository(
            appScope,
            StatusDataModule.provideStatusesSystemLoader(apiServices, requestLogStore),
            statusDataStore,
            lazyOf { currencyManager },
        )
    }
    internal val statusViewModel by lazy { StatusDataModule.provideStatusUseCase(statusRepository) }
    /**
     * The locales store, the error-translations repository and the click-stream reporter all
     * receive this same validator.
     */
    internal val expirationValidator by lazy { ProviderFactories.provideServerTimeSource(featureFlagsUseCase, serverTimeProvider) }
    internal val translationRepository by lazy { LocalesModule.provideRemoteLocalesLoader(apiServices, requestLogStore) }
    internal val resourcesLocalesLoader by lazy { LocalesModule.provideResourcesLocalesLoader(context, gson) }
    internal val localesRepository by lazy {
        LocalesModule.provideLocalesStore(localeStore, translationRepository, resourcesLocalesLoader, expirationValidator)
    }
    internal val localeManager: LocaleManager by lazy { LocalesModule.provideLocalesCache(context, localesRepository) }
    /**
     * Builds its own locales repository from the same four inputs as localesRepository, but
     * through a different factory. It is therefore a second object, not the one localeManager
     * reads.
     */
    internal val errorTranslationsUseCase by lazy {
        LocalesModule.provideErrorTranslations(
            LocalesModule.provideLocalesRepository(localeStore, translationRepository, resourcesLocalesLoader, expirationValidator),
            LocalesModule.provideLocalesAvailability(context, paymentAvailabilityConfig),
        )
    }
    /**
     * Device info needs localeManager, so the click-stream chain and analytics built on it also
     * pull in the locales stack.
     */
    internal val deviceInfo by lazy { DeviceInfo(context, localeManager) }
    internal val pushConfig by lazy { appProviders.createNotificationHelper(context) }

    // Analytics

    internal val pushPermissionAnalytics by lazy { ClickStreamMetricMapper.createPushPermissionAnalytics(context) }
    /**
     * Combines an event tracker over analyticsPreferences with default parameters from device
     * info, a session status tracker over statusViewModel and push-permission analytics. The trade
     * trackers below are each built over this catcher by separate calls, so they are not shared.
     */
    internal val userEventCatcher by lazy {
        UserEventCatcher(
            EventTracker(analyticsPreferences),
            DefaultEventParams(deviceInfo, ClickStreamMetricMapper.createSessionStatusTracker(statusViewModel), pushPermissionAnalytics),
        )
    }
    internal val analyticsTracker: AnalyticsTracker by lazy {
        ClickStreamMetricMapper.createAppAnalytics(
            context,
            analyticsPreferences,
            userEventCatcher,
            localeManager,
            ClickStreamMetricMapper.createTransactionEventMapper(serverTimeProvider, statusViewModel),
            ErrorAnalytics(requestLogStore),
            pushPermissionAnalytics,
        )
    }
    internal val installConversionStore by lazy {
        // ConversionModule is made here rather than taken from the builder, and is used only for
        // these two calls.
        ConversionModule().run {
            provideInstallConversionUseCase(provideInstallConversionRepository(installPreferences, gson))
        }
    }
    internal val installAttributionTracker by lazy { InstallAttributionTracker(ErrorFactory()) }
    internal val attributionHandler by lazy {
        AttributionHandler(
            installAttributionTracker,
            installConversionStore,
            schemeLinkProcessor,
            analyticsTracker,
            ClickStreamMetricMapper.createTradeTracker(userEventCatcher),
        )
    }
    /**
     * Uses clickStreamTracker, which is declared further down. This works because each lazy is
     * built on first read, not in declaration order.
     */
    internal val analyticsManager by lazy {
        providersModule.provideAnalyticsManager(
            gson, logConfig, appScope, clickStreamTracker, providersModule.provideUserReporter(), remoteConfig
        )
    }

    // Click stream metrics

    internal val clickStreamGate by lazy { ClickStreamMetricModule.provideAvailabilityConfig(deviceInfo, remoteConfig) }
    /**
     * Availability depends on foreground state from appProviders and on clickStreamGate, which
     * reads device info and remote config.
     */
    internal val clickStreamAvailability: ClickStreamMetricAvailabilityUseCase by lazy {
        ClickStreamMetricModule.provideClickStreamMetricAvailabilityUseCase(appForegroundState, clickStreamGate)
    }
    internal val clickStreamMetricFactory: ClickStreamMetricFactory by lazy {
        ClickStreamMetricModule.provideClickStreamMetricMapper(
            tokenManager, configRepository, deviceInfo, serverTimeProvider, appsFlyerIdSupplier
        )
    }
    /**
     * Storage, preferences and an API loader combine into one manager that the reporter below and
     * no other binding receives.
     */
    internal val clickStreamMetricManager: ClickStreamMetricManager by lazy {
        ClickStreamMetricModule.provideClickStreamMetricRepository(
            ClickStreamMetricModule.provideClickStreamMetricStorage(context, gson),
            clickStreamPreferences,
            ClickStreamMetricModule.provideClickStreamMetricLoader(apiServices, requestLogStore),
        )
    }
    /**
     * TryAgainPresenter, crashHandler and several initializers in the registry take this instance.
     */
    internal val clickStreamMetricReporter: ClickStreamMetricReporter by lazy {
        ClickStreamMetricModule.provideClickStreamMetricUseCase(
            appScope, clickStreamMetricFactory, clickStreamMetricManager, clickStreamAvailability,
            expirationValidator, serverTimeProvider,
        )
    }
    /**
     * Builds its own app.device.DeviceInfo, a different type from the DeviceInfo property above,
     * with a new date formatter. Both exist only inside this tracker.
     */
    internal val clickStreamTracker by lazy {
        ClickStreamMetricModule.provideClickStreamAuthorizer(
            tokenManager,
            ClickStreamMetricModule.provideClickStreamEventRepository(
                appScope,
                apiServices,
                ClickStreamMetricModule.provideClickStreamEventMapper(
                    appsFlyerIdSupplier, app.device.DeviceInfo(), ClickStreamMetricModule.provideDateFormatter()
                ),
            ),
        )
    }

    // Crash reporting and logging

    internal val sentryEventLogger: SentryEventLogger by lazy {
        // sentryEventLogger and crashlyticsEventLogger receive the same seven arguments in the
        // same order through two different factory calls.
        ServicesModule.createStatusStore(
            context, localeManager, userProfileManager, networkMonitor, commonPreferences, userStatusPreferences, chartPreferences
        )
    }
    internal val crashlyticsEventLogger: CrashlyticsEventLogger by lazy {
        ServicesModule.createStatusTracker(
            context, localeManager, userProfileManager, networkMonitor, commonPreferences, userStatusPreferences, chartPreferences
        )
    }
    internal val networkMonitor by lazy {
        UnseenWhatsNewPostsUseCase(context, ClickStreamMetricMapper.createTradeTracker(userEventCatcher))
    }
    /**
     * Groups the two loggers with the click-stream reporter. setOf keeps this order, and the group
     * is passed to the click-stream metrics initializer.
     */
    internal val crashHandler: CrashHandler by lazy {
        ServicesModule.createReporterGroup(setOf(sentryEventLogger, crashlyticsEventLogger, clickStreamMetricReporter))
    }

    // Boot: loading profile, configs, locales and accounts

    internal val userSessionUseCase by lazy {
        AuthModule.provideUserSessionUseCase(AuthModule.provideUserSessionRepository(AuthModule.provideUserSessionPrefs()))
    }
    /**
     * accountManager is passed as a Lazy, so building the profile interactor does not build the
     * account manager, its Phoenix connection or the tournament repository until first get.
     */
    internal val profileInteractor by lazy {
        AuthModule.provideProfileInteractor(tokenManager, lazyOf { accountManager }, userProfileManager, userSessionUseCase)
    }
    /**
     * cacheResetErrors reaches coreBootstrapper, which is built from this manager. Both
     * cacheResetErrors and apiServices are therefore passed as Lazies, since reading
     * cacheResetErrors here would re-enter profileSyncManager while it is still being built.
     */
    internal val profileSyncManager by lazy {
        ProvidersModule.provideProfileSyncManager(
            phoenixSocketConnection, appScope, tokenManager, lazyOf { apiServices }, profileRepository,
            userProfileManager, profileInteractor, lazyOf { cacheResetErrors },
        )
    }
    /**
     * accountManager and cacheResetErrors share this one tournament repository.
     */
    internal val tournamentRepository by lazy {
        TournamentsRepositoryModule.provideTournamentListRepository(
            appScope,
            ProviderFactories.provideTournamentRepository(context, gson),
            TournamentsRepositoryModule.provideTournamentsLoader(apiServices),
        )
    }
    internal val accountManager by lazy {
        ProvidersModule.provideAccountManager(
            phoenixSocketConnection, appScope, AccountsFetcher(apiServices, requestLogStore), fttAvailabilityChecker,
            commonPreferences, tournamentRepository,
        )
    }
    internal val assetStore by lazy { ProviderFactories.provideAssetsRepository(context, gson) }
    internal val availableTradingTools by lazy {
        ConfigModule.provideTradingToolsAvailabilityChecker(configRepository, fttRestriction, misaRexAvailability)
    }
    internal val assetCatalogue by lazy {
        AssetsModule.provideAssetsRepository(
            appScope, AssetsModule.provideAssetsLoader(apiServices, requestLogStore), assetStore, serverTimeProvider
        )
    }
    internal val assetStatusBuilder by lazy { AssetsModule.provideAssetsStatusApi(serverTimeProvider, endpointProvider) }
    /**
     * provideAvailableAssets is called anew here and is held by no other binding.
     */
    internal val assetsByToolStore by lazy {
        AssetsByToolStore(
            statusViewModel,
            assetCatalogue,
            appScope,
            assetStatusBuilder,
            AssetsModule.provideAssetsDataSource(
                endpointProvider, availableTradingTools, providersModule.provideAvailableAssets(), serverTimeProvider
            ),
        )
    }
    internal val abPlatformPrefs by lazy { AbPlatformModule.createAbPlatformPrefs(gson) }
    internal val abPlatformManager by lazy {
        // One createBannerLoader call supplies the ids to both services, which also share
        // abPlatformPrefs and cookieSyncController. Keys are the enum entries' name strings, not
        // the entries. The authorized entry is built by createAbPlatformService and the
        // unauthorized one by createAbTestsService.
        val abTestIds = appProviders.createBannerLoader()
        AbPlatformModule.createAbPlatformMediator(
            tokenManager,
            mapOf(
                AbPlatformServiceType.authorized.name to AbPlatformModule.createAbPlatformService(
                    AbPlatformModule.createAuthorizedAbTestsLoader(apiServices, abPlatformPrefs, requestLogStore),
                    abTestIds,
                    cookieSyncController,
                ),
                AbPlatformServiceType.unauthorized.name to AbPlatformModule.createAbTestsService(
                    AbPlatformModule.createUnauthorizedAbTestsLoader(apiServices, abPlatformPrefs, requestLogStore),
                    abTestIds,
                    cookieSyncController,
                ),
            ),
        )
    }
    /**
     * A registry over the five file-backed stores. It is also a Resettable in cacheResetErrors and
     * feeds the storages controller in appStartup. It is separate from the MigrationRunner inside
     * serviceInitializerRegistry, which receives preference stores.
     */
    internal val migrationRunner by lazy {
        ProviderFactories.provideStoragesRegistry(setOf(profileCache, configCache, localeStore, statusDataStore, assetStore))
    }
    /**
     * The maintenance checker and updateFlowPresenter share this one bundle manager.
     */
    internal val bundleUpdateManager by lazy {
        ProvidersModule.provideBundleUpdateManager(
            context, gson, remoteConfigReader, ProvidersModule.provideBundlesFetcher(apiServices), ModelFactory2.createSessionModel()
        )
    }
    /**
     * appStartup and the app-icon switcher in the registry share this checker.
     */
    internal val maintenanceStateUseCase by lazy {
        MaintenanceStateChecker(
            appScope,
            MaintenanceModule.provideMaintenanceConfig(gson, remoteConfig),
            bundleUpdateManager,
            RemoteConfigFactory.instance(appScope, remoteConfig, remoteConfigCache),
            cookieSyncController,
        )
    }
    /** One education repository: the start loads its tags, the trade room's education reads them. */
    internal val educationRepository by lazy { EducationRepository(EducationRemoteSource(educationApiClient, requestLogStore)) }
    /**
     * Gathers the start-up steps: profile sync, locales, config, education, assets, accounts,
     * remote config, A/B, ids, storage migration, maintenance and statuses. Reading it builds
     * every one of them. It is reached through coreBootstrapper.
     */
    internal val appStartup by lazy {
        CoreModule.createAppInitializer(
            profileSyncManager,
            localeManager,
            errorTranslationsUseCase,
            LocalesModule.provideLocalesController(appScope, localeManager, errorTranslationsUseCase),
            configRepository,
            ConfigModule.provideConfigUpdater(appScope, configRepository),
            educationRepository,
            assetsByToolStore,
            accountManager,
            remoteConfig,
            AbPlatformModule.createRemoteConfigMediator(remoteConfig, abPlatformManager),
            advertisingIdLoader,
            firebaseInstanceIdLoader,
            ProviderFactories.provideStoragesController(migrationRunner, migrationPreferences),
            maintenanceStateUseCase,
            statusRepository,
            CoreModule.createRemoteConfigPreloader(remoteConfig, remoteConfigCache),
        )
    }
    internal val pushTokenRegistrar by lazy { PushTokenRegistrar(context) }
    /**
     * createActivatorRegistry receives a new empty mutable map. Connectivity comes from a separate
     * provideNetworkStateRepository call rather than from connectionManager's.
     */
    internal val coreBootstrapper: CoreBootstrapper by lazy {
        CoreModule.createCoreLoader(
            CoreModule.createBootLimiter(),
            profileSyncManager,
            appScope,
            cookieSyncController,
            appStartup,
            ProvidersModule.provideNetworkStateRepository(connectivityManager),
            pushTokenRegistrar,
            CoreModule.createCoreInitBarrier(remoteConfig),
            AbPlatformModule.createActivatorRegistry(mutableMapOf()),
        )
    }

    /** Everything that holds per-user state; a logout resets them all. */
    internal val cacheResetErrors by lazy {
        // The Resettables go in as one set, and setOf drops repeats and keeps this order.
        // coreBootstrapper is passed beside them. Because authInterceptor and profileSyncManager
        // reach this value only through Lazies, building it here does not re-enter them.
        CacheResetErrors(
            appScope,
            setOf<Resettable>(
                tokenStore, requestLogStore, userProfileManager, statusRepository, accountManager, tournamentRepository,
                migrationRunner, pushTokenRegistrar, abPlatformManager, ClickStreamMetricMapper.createDefaultEventCatcher(),
                graph.dealsViewModel,
            ),
            coreBootstrapper,
        )
    }

    // Help centre

    internal val helpCenterLocaleManager by lazy {
        // The launcher and URL builder below, and the Play-services help chain, all read this one
        // instance.
        SupportProvidersModule.provideHelpCenterConfig(appScope, localeManager, gson, remoteConfig, reviewerModeChecker)
    }
    internal val helpCenterUrlBuilder by lazy {
        // appProviders.createPreferenceStore is called here and its result is held by no other
        // binding.
        SupportProvidersModule.provideHelpCenterUrlBuilder(statusViewModel, appProviders.createPreferenceStore())
    }
    /**
     * Shares customTabsLauncher with the Chrome custom-tab initializer in the registry.
     */
    internal val helpCenterLauncher by lazy {
        SupportProvidersModule.provideHelpCenterLauncher(helpCenterLocaleManager, helpCenterUrlBuilder, customTabsLauncher)
    }

    // Launch screen

    internal val scopeProvider by lazy {
        // A dispatcher provider and scope factory of its own, separate from the ones behind
        // appScope. getSplashPresenter asks it for a scope on each call.
        coroutineModule.provideCoroutineScopeFactory(coroutineModule.provideDispatchersProvider())
    }
    /**
     * The five logos are passed in this order: animated, full, small, square, accent.
     */
    internal val logoSet by lazy {
        appProviders.createAppLogos(
            appProviders.getAnimatedLogo(context),
            appProviders.getFullLogo(context),
            appProviders.getSmallLogo(context),
            appProviders.getSquareLogo(context),
            appProviders.getAccentLogo(context),
        )
    }
    internal val buildInfoMapper by lazy { ProvidersModule.provideBuildInfoMapper(endpointProvider, remoteConfig) }
    internal val googlePlayServicesChecker by lazy { ProvidersModule.provideGooglePlayServicesChecker(context) }
    /**
     * attributionHandler and the push intent handler share this parser. Its cycle detector reads
     * the system clock provider.
     */
    internal val schemeLinkProcessor by lazy {
        ProvidersModule.provideDeeplinkParser(ProvidersModule.provideDeeplinkCycleDetector(systemTimeProvider))
    }
    internal val pushNotifier by lazy {
        ProvidersModule.providePushNotifier(
            context,
            ProvidersModule.provideNotificationManagerCompat(context),
            ProvidersModule.provideNotificationManager(context),
            pushConfig,
        )
    }
    /**
     * Two handlers go into one set: the push intent handler and an SDK object made only here.
     */
    internal val intentDispatcher by lazy {
        ProvidersModule.provideIntentDispatcher(
            setOf(
                ProvidersModule.providePushIntentHandler(schemeLinkProcessor, pushNotifier),
                DorsalinProviders.createDorsalinSdk(context),
            )
        )
    }
    internal val screenStopwatches by lazy {
        ProvidersModule.provideScreenStopwatches(
            ProvidersModule.provideStopwatchRegistry(
                ProvidersModule.providePreferencesWarmUpRegister(), ProvidersModule.provideStopwatchProviders()
            )
        )
    }

    /** One for the component: the splash and maintenance screens follow the same start. */
    internal val splashPresenter by lazy {
        // Holds coreBootstrapper, so the splash start drives the same bootstrapper that
        // cacheResetErrors is given.
        SplashPresenter(
            coreBootstrapper,
            screenStopwatches,
            analyticsTracker,
            tokenManager,
            connectionManager,
            availableTradingTools,
            ClickStreamMetricMapper.createTradeTracker(userEventCatcher),
            googlePlayServicesChecker,
        )
    }
    /**
     * Its help-centre launcher comes from ProvidersModule over remoteConfigReader and is a
     * different object from the helpCenterLauncher property.
     */
    internal val updateFlowPresenter by lazy {
        UpdateFlowPresenter(
            analyticsTracker,
            bundleUpdateManager,
            ProvidersModule.provideHelpCenterLauncher(context, remoteConfigReader),
            LoadingScreenMapper(context, buildInfoMapper),
        )
    }

    // Start-up

    internal val appForegroundState: AppForegroundState by lazy { appProviders.createAppStartup() }
    /**
     * customTabsLauncher and the resumed-activity initializer share this tracker.
     */
    internal val activityTracker by lazy { ProvidersModule.provideActivityTracker() }
    internal val customTabsLauncher: CustomTabsLauncher by lazy {
        CustomTabsLauncher(context, displayMetrics, activityTracker)
    }
    /**
     * Shows toasts through analyticsTracker and a mapper made only here.
     */
    internal val inAppToastHandler by lazy {
        InAppToastHandler(
            analyticsTracker, DorsalinProviders.createDorsalinMapper(), graph.dorsalinNotificationsRepository
        )
    }

    /**
     * Each entry is an initializer built from the shared bindings, and hostConfigRepository is
     * added to the set as it is. setOf keeps the written order and removes repeats. Building this
     * reads connectionManager, topicManager, crashHandler and the analytics and click-stream
     * chains, so its first read builds a large part of the graph.
     */
    internal val serviceInitializerRegistry: ServiceInitializerRegistry by lazy {
        // The MigrationRunner inside receives ten preference stores, and migrationPreferences a
        // second time as its own argument. A preference store left out of that set is not handed
        // to it.
        AppModule.provideServiceInitializers(
            setOf(
                AppModule.provideAppForegroundTracker(appForegroundState),
                AppModule.provideAppsFlyerTracker(analyticsTracker, attributionHandler, analyticsManager, installAttributionTracker),
                AppModule.provideConnectionStateTracker(connectionManager),
                AppModule.providePreferencesStore(
                    MigrationRunner(
                        setOf<PreferencesStore>(
                            authPreferences, commonPreferences, migrationPreferences, installPreferences,
                            appIconPreferences, userStatusPreferences, chartPreferences, analyticsPreferences,
                            clickStreamPreferences, graph.indicatorConfigsPrefs,
                        ),
                        migrationPreferences,
                    )
                ),
                AppModule.provideRemoteConfigSync(
                    remoteConfig,
                    setOf(AppModule.provideIxvevioLicenseManager(context, logConfig), AppModule.provideNoOpObserver()),
                ),
                AppModule.provideLogPrinters(providersModule.provideLoggers(context, crashlyticsEventLogger, sentryEventLogger)),
                AppModule.provideNotificationHandler(
                    appScope, logConfig, pushConfig, inAppToastHandler, reviewerModeChecker
                ),
                AppModule.provideChromeCustomTabHelper(customTabsLauncher),
                AppModule.provideUserAttributesTracker(
                    userProfileManager,
                    remoteConfig,
                    installConversionStore,
                    appScope,
                    ConfigFactories.createEmptyConfigStore(),
                    setOf(fttRestriction, paymentsFeatureRestriction, graph.vipPaywallRestrictionConfig),
                ),
                AppModule.provideTopicInitializer(topicManager),
                AppModule.provideResumedActivityTracker(activityTracker),
                AppModule.provideAppIconSwitcher(context, appScope, maintenanceStateUseCase, appIconPreferences),
                AppModule.provideDataConversionExceptionReporter(
                    ClickStreamMetricModule.provideMetricSubmitter(
                        appScope, clickStreamMetricReporter, clickStreamMetricFactory,
                        dataConversionExceptionRepository, clickStreamAvailability,
                    )
                ),
                AppModule.provideClickstreamMetrics(
                    ClickStreamMetricModule.provideMetricDispatcher(
                        appScope, mainHandler, backgroundExecutor, deviceInfo, systemTimeProvider,
                        clickStreamMetricReporter, clickStreamAvailability,
                    ),
                    crashHandler,
                    ClickStreamMetricModule.provideClickStreamReviewerMetricUseCase(
                        appScope, clickStreamMetricReporter, reviewerModeChecker, clickStreamAvailability
                    ),
                    ClickStreamMetricModule.provideClickStreamMetricWorker(appScope, clickStreamMetricReporter, clickStreamAvailability),
                    ClickStreamMetricModule.provideClickStreamMetricTracker(
                        appScope, clickStreamAvailability, clickStreamMetricReporter, clickStreamMetricFactory,
                        serverTimeProvider,
                    ),
                ),
                hostConfigRepository,
            )
        )
    }

    /**
     * Takes the module instances; build() fails unless the application's module was given. The
     * other two are made here when not set.
     */
    class Builder internal constructor() {
        /**
         * Each module starts unset, and build() decides what to do with any that is still null.
         */
        private var providersModule: ProvidersModule? = null
        private var appProviders: AppProviders? = null
        private var coroutineModule: CoroutineModule? = null

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null passed from Java, so
         * the field never holds null once set. Calling again replaces the earlier module.
         */
        fun viewModelFactory(module: ProvidersModule): Builder = apply {
            providersModule = Preconditions.checkNotNull(module)
        }

        /**
         * Same rule as viewModelFactory: a null argument throws, and a later call replaces the
         * earlier module.
         */
        fun featureConfig(module: AppProviders): Builder = apply {
            appProviders = Preconditions.checkNotNull(module)
        }

        /**
         * Same rule again: a null argument throws, and a later call replaces the earlier module.
         */
        fun coroutineModule(module: CoroutineModule): Builder = apply {
            coroutineModule = Preconditions.checkNotNull(module)
        }

        /**
         * Only providersModule is required. Each call makes a new component whose bindings are not
         * shared with any other build, and the default AppProviders and CoroutineModule are new on
         * each build.
         */
        fun build(): TournamentCertificateSource {
            // Throws IllegalStateException naming the module's class when viewModelFactory was
            // never called.
            val module = checkNotNull(providersModule) { "${ProvidersModule::class.java.canonicalName} must be set" }
            return TradingComponent(
                module,
                appProviders ?: AppProviders(),
                coroutineModule ?: CoroutineModule(),
            )
        }
    }

    /**
     * Each call returns a new, empty Builder, so separate callers never share builder state.
     */
    companion object {
        /** The builder MainComponentProvider starts from. */
        @JvmStatic
        fun getRalsaLorPresenter(): Builder = Builder()
    }
}
