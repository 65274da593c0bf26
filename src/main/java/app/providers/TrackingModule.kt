/*
 * Builds the track-token, attribution-id and install-analytics objects; each provider only
 * forwards its parameters to a constructor and returns a new instance. The track-token chain runs
 * ApiServices into TrackTokenLoader, then that loader with Gson and InstallPrefs into
 * TrackTokenRepository. The repository, with AttributionIdProvider and InstallPrefs, goes into
 * TrackTokenUseCase, and that use case goes into TrackTokenUpdater. A second chain runs
 * AppsFlyerRequestErrorMapper into AppsFlyerErrorHandler, which InstallAnalyticsUseCase receives
 * as its first argument. Nothing is cached, so callers build in dependency order and reuse
 * instances that must be shared.
 */
package app.providers

import android.content.Context
import network.ApiServices
import app.providers.ApiServicesInitializer
import app.providers.AppScope
import app.providers.AppsFlyerIdProvider
import app.providers.AppsFlyerErrorHandler
import app.providers.AppsFlyerRequestErrorMapper
import app.providers.AttributionIdProvider
import app.providers.InstallAnalyticsUseCase
import app.providers.InstallConversionUseCase
import app.providers.InstallPrefs
import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.helpers.campaign.tracking.TrackTokenRepository
import app.deeplink.SchemeLinkProcessor
import app.identity.AdvertisingIdLoader
import app.providers.InstanceIdLoader
import network.NetworkStateRepository
import app.core2.ServerTimeProvider
import app.providers.TrackTokenLoader
import app.providers.TrackTokenUpdater
import app.providers.TrackTokenUseCase

/**
 * Factory for tracking and attribution related objects.
 */
internal object TrackingModule {

    fun provideTrackTokenUpdater(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        trackTokenUseCase: TrackTokenUseCase,
        networkStateRepository: NetworkStateRepository,
        apiServicesInitializer: ApiServicesInitializer,
        advertisingIdLoader: AdvertisingIdLoader
    ): TrackTokenUpdater {
        // Needs the finished TrackTokenUseCase, so this is the last step of the track-token chain;
        // AdvertisingIdLoader arrives here directly as well as through the AttributionIdProvider
        // inside the use case.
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
        trackTokenLoader: TrackTokenLoader,
        installPrefs: InstallPrefs
    ): TrackTokenRepository {
        // Positional order is gson, loader, prefs; the loader is the one built by
        // provideTrackTokenLoader in this chain.
        return TrackTokenRepository(gson, trackTokenLoader, installPrefs)
    }

    fun provideInstallPrefs(): InstallPrefs {
        // Takes no arguments and does no caching, so each call makes a separate InstallPrefs; the
        // repository and TrackTokenUseCase share prefs only if the caller hands both the same
        // instance.
        return InstallPrefs()
    }

    fun provideInstallAnalyticsUseCase(
        dataReproducer: AppsFlyerErrorHandler,
        installConversionUseCase: InstallConversionUseCase,
        linkObserver: SchemeLinkProcessor,
        appAnalytics: AnalyticsTracker,
        userAnalyticProperties: ChartAnalyticsReporter
    ): InstallAnalyticsUseCase {
        // dataReproducer is the AppsFlyerErrorHandler from provideAppsFlyerErrorHandler, so the
        // error mapper and handler must be built before this.
        return InstallAnalyticsUseCase(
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
        instanceIdLoader: InstanceIdLoader,
        appsflyerIdProvider: AppsFlyerIdProvider
    ): AttributionIdProvider {
        // Named arguments tie each value to its constructor parameter, so reordering this call
        // cannot swap the loaders the way a positional call could.
        return AttributionIdProvider(
            context = context,
            advertisingIdLoader = advertisingIdLoader,
            instanceIdLoader = instanceIdLoader,
            appsflyerIdProvider = appsflyerIdProvider
        )
    }

    fun provideTrackTokenLoader(apiServiceProvider: ApiServices): TrackTokenLoader {
        // TrackTokenRepository wraps this loader, so this runs before provideTrackTokenRepository.
        return TrackTokenLoader(apiServiceProvider)
    }

    fun provideTrackTokenUseCase(
        serverTimeProvider: ServerTimeProvider,
        installConversionUseCase: InstallConversionUseCase,
        trackTokenRepository: TrackTokenRepository,
        campaignAttributionMapper: AttributionIdProvider,
        installPrefs: InstallPrefs
    ): TrackTokenUseCase {
        // The call order differs from the parameter list: installPrefs goes fourth and the
        // AttributionIdProvider received as campaignAttributionMapper goes fifth. Because the
        // arguments are positional, any change to either list must keep the call matching the
        // constructor.
        return TrackTokenUseCase(
            serverTimeProvider,
            installConversionUseCase,
            trackTokenRepository,
            installPrefs,
            campaignAttributionMapper,
        )
    }

    fun provideAppsFlyerErrorHandler(
        appsFlyerRequestErrorMapper: AppsFlyerRequestErrorMapper
    ): AppsFlyerErrorHandler {
        // Wraps the mapper from provideAttributionResponseMapper; the handler in turn becomes the
        // first argument of InstallAnalyticsUseCase.
        return AppsFlyerErrorHandler(appsFlyerRequestErrorMapper)
    }

    fun provideAttributionResponseMapper(): AppsFlyerRequestErrorMapper {
        // Takes no arguments; its only consumer in this module is provideAppsFlyerErrorHandler.
        return AppsFlyerRequestErrorMapper()
    }
}
