package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import app.network.CookieSyncController;
import tracking.AttributionManager;

public final class CompositeFactory implements Factory<TrackToken2.TrackTokenUpdater> {
    /**
     * Unlike its siblings, create returns the updater itself rather than a factory. Arguments
     * reach TrackingModule in the same order.
     */
    public static TrackToken2.TrackTokenUpdater create(CoroutineScopes.AppScope appScope, ServerTime.ServerTimeSource serverTimeSource, TrackToken2.TrackTokenUseCase trackTokenUseCase, NetworkState.NetworkStateRepository networkStateRepository, ApiServices.ApiServicesInitializer apiServicesInitializer, Identifiers.AdvertisingIdLoader advertisingIdLoader) {
        return Preconditions.checkNotNull(TrackingModule.instance.provideTrackTokenUpdater(appScope, serverTimeSource, trackTokenUseCase, networkStateRepository, apiServicesInitializer, advertisingIdLoader));
    }
}
