/*
 * Builds the startup chain. RemoteConfig and RemoteConfigCache feed RemoteConfigFetcher, which
 * joins sixteen other collaborators in AppStartup. AppStartup, a CacheTimeout and a
 * RemoteConfigRefresherImpl then go into CoreBootstrapper, which backs the SplashPresenter handed
 * out as ArticleHost. Three providers request RemoteConfig and two request ProfileSyncManager, so
 * whether they share one instance depends on how those bindings are scoped. No provider here
 * carries a scope annotation, so each request for ArticleHost builds a new instance of every
 * object this module provides beneath it.
 */
package app.di

import abtest.MultiConversationChecker
import NorraFen.RemoteConfig
import bootstrap.activation.ActivationRunner
import RenbeTo.AccountManager
import app.assets2.AssetsByToolStore
import app.core2.CacheTimeout
import app.core2.SystemTimeProvider
import com.mimenex.trading.common.analitycs.AppAnalytics
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import app.auth.ConfigRepositories
import app.auth.ConfigSyncManager
import app.startup.AppStartup
import app.startup.CoreBootstrapper
import core.TimeSource
import dagger.Provides
import app.education.EducationRepository
import kotlinx.coroutines.CoroutineScope
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader
import app.config.refresh.RemoteConfigRefresher
import app.config.refresh.RemoteConfigRefresherImpl
import app.locale.ErrorTranslationsUseCase
import app.locale.LocaleManager
import app.locale.LocaleSyncLauncher
import app.loadingscreen.MaintenanceStateChecker
import app.flow.mapping.MigrationRunner2
import app.network4.ConnectionManager
import app.network4.NetworkStateRepository
import app.playservices.GooglePlayServicesChecker
import app.profile.ProfileSyncManager
import app.metrics.ScreenStopwatches
import app.network.CookieSyncController
import app.auth.popup.PushTokenRegistrar
import app.splash.ArticleHost
import app.splash.SplashPresenter
import NorraFen.RemoteConfigFetcher
import app.auth.RemoteConfigCache
import app.status.ElleLorUseCase
import auth.token2.TokenManager
import app.misarex.restriction.AvailableTradingTools

internal object CoreModule {

    /**
     * Unscoped, so every injection point gets a fresh CacheTimeout. Each CoreBootstrapper built
     * below has its own.
     */
    @Provides
    fun createBootLimiter() : CacheTimeout = CacheTimeout()

    /**
     * Wraps the injected SystemTimeProvider. Because it is unscoped, each consumer gets its own
     * TimeSource over whatever provider instance the graph supplies.
     */
    @Provides
    fun createTimeSource(systemTimeProvider: SystemTimeProvider) : TimeSource = TimeSource(systemTimeProvider)

    /**
     * Callers depend only on the RemoteConfigRefresher interface, so switching the implementation
     * touches this line alone.
     */
    @Provides
    fun createCoreInitBarrier(remoteConfigLoader: RemoteConfig) : RemoteConfigRefresher = RemoteConfigRefresherImpl(remoteConfigLoader)

    /**
     * Combines the loader with RemoteConfigCache. createAppInitializer takes the result as its
     * last argument, so a change to this binding also reaches AppStartup.
     */
    @Provides
    fun createRemoteConfigPreloader(remoteConfigLoader: RemoteConfig, remoteConfigStorage: RemoteConfigCache) : RemoteConfigFetcher = RemoteConfigFetcher(remoteConfigLoader, remoteConfigStorage)

    /**
     * Forwards its 17 parameters to AppStartup positionally, in the order they are declared. Every
     * parameter has a distinct type, so Dagger resolves each one from its own binding. Any
     * parameter added here must also be added to the constructor call in the matching position.
     */
    @Provides
    fun createAppInitializer(authManager: ProfileSyncManager, localeUseCase: LocaleManager, errorTranslationsUseCase: ErrorTranslationsUseCase, localesUpdater: LocaleSyncLauncher, configRepository: ConfigRepositories, configUpdater: ConfigSyncManager, educationRepository: EducationRepository, assetsUseCase: AssetsByToolStore, accountTypeManager: AccountManager, remoteConfigLoader: RemoteConfig, abPlatformInitializer: MultiConversationChecker, advertisingIdLoader: AdvertisingIdLoader, instanceIdLoader: FirebaseInstanceIdLoader, storagesMigrationUseCase: MigrationRunner2, maintenanceStateUseCase: MaintenanceStateChecker, statusRepository: ElleLorUseCase, remoteConfigPreloader: RemoteConfigFetcher) : AppStartup = AppStartup(authManager, localeUseCase, errorTranslationsUseCase, localesUpdater, configRepository, configUpdater, educationRepository, assetsUseCase, accountTypeManager, remoteConfigLoader, abPlatformInitializer, advertisingIdLoader, instanceIdLoader, storagesMigrationUseCase, maintenanceStateUseCase, statusRepository, remoteConfigPreloader)

    /**
     * This needs a CoreBootstrapper, so resolving ArticleHost also builds CoreBootstrapper,
     * then AppStartup, then RemoteConfigFetcher. If any of these depends directly on
     * ArticleHost, Dagger rejects the cycle.
     */
    @Provides
    fun createAnalyticsFacade(core: CoreBootstrapper, profilerFacade: ScreenStopwatches, appAnalytics: AppAnalytics, authTokenUseCase: TokenManager, connectionManager: ConnectionManager, tradingToolsAvailabilityUseCase: AvailableTradingTools, userAnalyticProperties: ChartAnalyticsReporter, googlePlayServicesHelper: GooglePlayServicesChecker) : ArticleHost = SplashPresenter(core, profilerFacade, appAnalytics, authTokenUseCase, connectionManager, tradingToolsAvailabilityUseCase, userAnalyticProperties, googlePlayServicesHelper)

    /**
     * Takes three values built in this module: the CacheTimeout from createBootLimiter, the
     * AppStartup from createAppInitializer and the RemoteConfigRefresher from
     * createCoreInitBarrier. It joins them with the injected CoroutineScope and the remaining
     * collaborators.
     */
    @Provides
    fun createCoreLoader(
        bootLimiter: CacheTimeout,
        authManager: ProfileSyncManager,
        scope: CoroutineScope,
        apiServicesInitializer: CookieSyncController,
        coreAsyncLoader: AppStartup,
        networkStateRepository: NetworkStateRepository,
        firebaseTokenManager: PushTokenRegistrar,
        coreInitBarrier: RemoteConfigRefresher,
        abTestEntryPointObserver: ActivationRunner,
    ): CoreBootstrapper {
        // ProfileSyncManager goes to CoreBootstrapper here and also to AppStartup through
        // coreAsyncLoader, so both refer to the same object only if that binding is scoped.
        return CoreBootstrapper(
            bootLimiter,
            authManager,
            scope,
            apiServicesInitializer,
            coreAsyncLoader,
            networkStateRepository,
            firebaseTokenManager,
            coreInitBarrier,
            abTestEntryPointObserver,
        )
    }
}
