/*
 * Creates an ActiveBonusFetcher by passing an ApiServices obtained from a provider to
 * FeatureFactory.INSTANCE.
 */
package app.providers;

import app.bonus.view.ActiveBonusFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;

public final class ResultProviderFactory implements Factory<ActiveBonusFetcher> {
    private final Provider<ApiServices> provider;

    private ResultProviderFactory(Provider<ApiServices> provider) {
        this.provider = provider;
    }

    public static ResultProviderFactory create(Provider<ApiServices> provider) {
        return new ResultProviderFactory(provider);
    }

    /**
     * Callers that already hold ApiServices can call this directly; a null loader from
     * FeatureFactory makes checkNotNull throw.
     */
    public static ActiveBonusFetcher provide(ApiServices cachedGlobalInfo) {
        return Preconditions.checkNotNull(FeatureFactory.INSTANCE.createBonusesLoader(cachedGlobalInfo));
    }

    @Override
    public ActiveBonusFetcher get() {
        // The provider is asked again on each call, so whether the same ApiServices is reused
        // depends on how that provider is scoped.
        return provide(this.provider.get());
    }
}
