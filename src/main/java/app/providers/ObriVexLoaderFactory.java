package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;

/**
 * Instances come only from create(); the provider is queried again on every get(), so nothing is
 * cached at this level.
 */
public final class ObriVexLoaderFactory implements Factory<FlagResolver.ObriVexLoader> {
    private final Provider<ApiServices.ApiServiceProvider> provider;

    private ObriVexLoaderFactory(Provider<ApiServices.ApiServiceProvider> provider) {
        this.provider = provider;
    }

    public static ObriVexLoaderFactory create(Provider<ApiServices.ApiServiceProvider> provider) {
        return new ObriVexLoaderFactory(provider);
    }

    public static FlagResolver.ObriVexLoader provideInstance(ApiServices.ApiServiceProvider apiServiceProvider) {
        return Preconditions.checkNotNull(HallOfFameFactory.instance.createObriVexLoader(apiServiceProvider));
    }

    @Override
    public FlagResolver.ObriVexLoader get() {
        return provideInstance(this.provider.get());
    }
}
