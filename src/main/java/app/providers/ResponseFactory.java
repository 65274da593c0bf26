/*
 * Provides an InstallTracker for injection. It takes ApiServices from the held provider and passes
 * it to TrackingModule's provideTrackTokenLoader.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tracking.InstallTracker;
import network.ApiServices;

public final class ResponseFactory implements Factory<InstallTracker> {
    private final Provider<ApiServices> sourceProvider;

    private ResponseFactory(Provider<ApiServices> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ResponseFactory create(Provider<ApiServices> sourceProvider) {
        return new ResponseFactory(sourceProvider);
    }

    /**
     * get and direct callers both use this method. A null from TrackingModule becomes an exception
     * through checkNotNullFromProvides rather than being handed on.
     */
    public static InstallTracker provideResponse(ApiServices apiServiceProvider) {
        return Preconditions.checkNotNullFromProvides(TrackingModule.INSTANCE.provideTrackTokenLoader(apiServiceProvider));
    }

    @Override
    public InstallTracker get() {
        return provideResponse(this.sourceProvider.get());
    }
}
