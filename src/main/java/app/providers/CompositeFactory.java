package app.providers;

public final class CompositeFactory implements Factory2<TrackToken2.TrackTokenUpdater> {
    /**
     * Unlike its siblings, create returns the updater itself rather than a factory. Arguments
     * reach TrackingModule in the same order.
     */
    public static TrackToken2.TrackTokenUpdater create(CoroutineScopes.AppScope appScope, ServerTime.ServerTimeSource serverTimeSource, TrackToken2.TrackTokenUseCase trackTokenUseCase, NetworkState.NetworkStateRepository networkStateRepository, ApiServices.ApiServicesInitializer apiServicesInitializer, Identifiers.AdvertisingIdLoader advertisingIdLoader) {
        return Wrappers.checkNotNull(TrackingModule.instance.provideTrackTokenUpdater(appScope, serverTimeSource, trackTokenUseCase, networkStateRepository, apiServicesInitializer, advertisingIdLoader));
    }
}
