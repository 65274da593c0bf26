package app.providers;

/**
 * Supplies the track-token loader from the API service provider through the tracking module.
 */
public final class ResponseFactory implements Providers.Factory2<TrackToken2.TrackTokenLoader> {
    private final Providers.Provider<ApiServices.ApiServiceProvider> sourceProvider;

    private ResponseFactory(Providers.Provider<ApiServices.ApiServiceProvider> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ResponseFactory create(Providers.Provider<ApiServices.ApiServiceProvider> sourceProvider) {
        return new ResponseFactory(sourceProvider);
    }

    public static TrackToken2.TrackTokenLoader provideResponse(ApiServices.ApiServiceProvider apiServiceProvider) {
        return Providers.Wrappers.of(TrackingModule.instance.provideTrackTokenLoader(apiServiceProvider));
    }

    @Override
    public TrackToken2.TrackTokenLoader get() {
        // Resolves the API service on every call, so each get() calls the module method again.
        return provideResponse(this.sourceProvider.get());
    }
}
