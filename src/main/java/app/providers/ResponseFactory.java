package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tracking.InstallTracker;
import network.ApiServices;

/**
 * Supplies the track-token loader from the API service provider through the tracking module.
 */
public final class ResponseFactory implements Factory<TrackToken2.TrackTokenLoader> {
    private final Provider<ApiServices.ApiServiceProvider> sourceProvider;

    private ResponseFactory(Provider<ApiServices.ApiServiceProvider> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ResponseFactory create(Provider<ApiServices.ApiServiceProvider> sourceProvider) {
        return new ResponseFactory(sourceProvider);
    }

    public static TrackToken2.TrackTokenLoader provideResponse(ApiServices.ApiServiceProvider apiServiceProvider) {
        return Preconditions.checkNotNullFromProvides(TrackingModule.instance.provideTrackTokenLoader(apiServiceProvider));
    }

    @Override
    public TrackToken2.TrackTokenLoader get() {
        // Resolves the API service on every call, so each get() calls the module method again.
        return provideResponse(this.sourceProvider.get());
    }
}
