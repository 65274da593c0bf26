package app.providers;

/**
 * Instances come only from create(); the provider is queried again on every get(), so nothing is
 * cached at this level.
 */
public final class ObriVexLoaderFactory implements ProviderUtils.Factory<FlagResolver.ObriVexLoader> {
    private final ProviderUtils.Provider<ApiServices.ApiServiceProvider> provider;

    private ObriVexLoaderFactory(ProviderUtils.Provider<ApiServices.ApiServiceProvider> provider) {
        this.provider = provider;
    }

    public static ObriVexLoaderFactory create(ProviderUtils.Provider<ApiServices.ApiServiceProvider> provider) {
        return new ObriVexLoaderFactory(provider);
    }

    public static FlagResolver.ObriVexLoader provideInstance(ApiServices.ApiServiceProvider apiServiceProvider) {
        return ProviderUtils.Preconditions.checkNotNull(HallOfFameFactory.instance.createObriVexLoader(apiServiceProvider));
    }

    @Override
    public FlagResolver.ObriVexLoader get() {
        return provideInstance(this.provider.get());
    }
}
