package app.providers

import android.content.Context
import app.providers.ApiServiceProvider
import app.network.CookieSyncController
import kotlinx.coroutines.CoroutineScope
import app.money.AliasProvider
import app.install.InstallAttributionTracker
import app.providers.AppsFlyerRequestErrorMapper
import app.providers.AttributionIdProvider
import app.install.AttributionHandler
import app.install.InstallConversionStore
import app.install.InstallPreferences
import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.helpers.campaign.tracking.TrackTokenRepository
import deeplinks.DeepLinkObserver
import identifiers.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader
import network.NetworkStateRepository
import app.core2.ServerTimeProvider
import tracking.InstallTracker
import app.providers.TrackTokenUpdater
import tracking.AttributionManager

/**
 * Factory for tracking and attribution related objects.
 */
object TrackingModule {

    fun provideTrackTokenUpdater(
        scope: CoroutineScope,
        serverTimeProvider: ServerTimeProvider,
        trackTokenUseCase: AttributionManager,
        networkStateRepository: NetworkStateRepository,
        apiServicesInitializer: CookieSyncController,
        advertisingIdLoader: AdvertisingIdLoader
    ): TrackTokenUpdater {
        // Build order runs bottom up: InstallTracker and InstallPreferences, then
        // TrackTokenRepository, then AttributionManager, then this updater.
        return TrackTokenUpdater(
            scope,
            serverTimeProvider,
            trackTokenUseCase,
            networkStateRepository,
            apiServicesInitializer,
            advertisingIdLoader
        )
    }

    fun provideTrackTokenRepository(
        gson: Gson,
        trackTokenLoader: InstallTracker,
        installPrefs: InstallPreferences
    ): TrackTokenRepository {
        return TrackTokenRepository(gson, trackTokenLoader, installPrefs)
    }

    /**
     * Each call makes a new InstallPreferences. TrackTokenRepository and AttributionManager each take
     * one, and nothing here makes them the same object.
     */
    fun provideInstallPrefs(): InstallPreferences {
        return InstallPreferences()
    }

    fun provideInstallAnalyticsUseCase(
        dataReproducer: InstallAttributionTracker,
        installConversionUseCase: InstallConversionStore,
        linkObserver: DeepLinkObserver,
        appAnalytics: AnalyticsTracker,
        userAnalyticProperties: ChartAnalyticsReporter
    ): AttributionHandler {
        // Arguments go by position in the order listed. When reordering, follow the types rather
        // than the parameter names.
        return AttributionHandler(
            dataReproducer,
            installConversionUseCase,
            linkObserver,
            appAnalytics,
            userAnalyticProperties
        )
    }

    fun provideAttributionIdProvider(
        context: Context,
        advertisingIdLoader: AdvertisingIdLoader,
        instanceIdLoader: FirebaseInstanceIdLoader,
        appsflyerIdProvider: AliasProvider
    ): AttributionIdProvider {
        // Uses named arguments, so the order here does not matter. The appsflyerIdProvider
        // parameter feeds appsFlyerIdProvider.
        return AttributionIdProvider(
            context = context,
            advertisingIdLoader = advertisingIdLoader,
            instanceIdLoader = instanceIdLoader,
            appsFlyerIdProvider = appsflyerIdProvider
        )
    }

    fun provideTrackTokenLoader(apiServiceProvider: ApiServiceProvider): InstallTracker {
        return InstallTracker(apiServiceProvider)
    }

    fun provideTrackTokenUseCase(
        serverTimeProvider: ServerTimeProvider,
        installConversionUseCase: InstallConversionStore,
        trackTokenRepository: TrackTokenRepository,
        campaignAttributionMapper: AttributionIdProvider,
        installPrefs: InstallPreferences
    ): AttributionManager {
        // Arguments go by position. installPrefs goes fourth and the attribution provider fifth,
        // the reverse of this function's parameter order, so any reordering must keep the
        // constructor's order.
        return AttributionManager(
            serverTimeProvider,
            installConversionUseCase,
            trackTokenRepository,
            installPrefs,
            campaignAttributionMapper,
        )
    }

    /**
     * Needs the AppsFlyerRequestErrorMapper made by provideAttributionResponseMapper.
     */
    fun provideAppsFlyerErrorHandler(
        appsFlyerRequestErrorMapper: AppsFlyerRequestErrorMapper
    ): InstallAttributionTracker {
        return InstallAttributionTracker(appsFlyerRequestErrorMapper)
    }

    fun provideAttributionResponseMapper(): AppsFlyerRequestErrorMapper {
        return AppsFlyerRequestErrorMapper()
    }
}
