/*
 * Builds the track-token updater from six collaborators by delegating to TrackingModule.INSTANCE;
 * the class holds no state and is used only through its static method.
 */
package app.providers;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import app.network.CookieSyncController;
import tracking.AttributionManager;
import app.identity.AdvertisingIdLoader;
import app.network4.NetworkStateRepository;

public final class CompositeFactory {
    public static TrackTokenUpdater create(CoroutineScope appScope, app.core2.ServerTimeProvider serverTimeSource, AttributionManager trackTokenUseCase, NetworkStateRepository networkStateRepository, CookieSyncController apiServicesInitializer, AdvertisingIdLoader advertisingIdLoader) {
        // Arguments pass through in the order they arrive, and a null from the module makes
        // checkNotNull throw instead of returning null.
        return Preconditions.checkNotNull(TrackingModule.INSTANCE.provideTrackTokenUpdater(appScope, serverTimeSource, trackTokenUseCase, networkStateRepository, apiServicesInitializer, advertisingIdLoader));
    }
}
