/*
 * Supplies a SignalRepository by passing ApiServices to provideDorveMexLoader on the
 * DorveMexProviders singleton.
 */
package app.providers;

import app.signals2.SignalRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;

/**
 * Supplies a SignalRepository from DorveMexModule.provideDorveMexLoader, using the
 * ApiServices taken from the held provider.
 */
public final class PriceScaleProviderFactory implements Factory<SignalRepository> {
    private final Provider<ApiServices> provider;

    private PriceScaleProviderFactory(Provider<ApiServices> provider) {
        this.provider = provider;
    }

    public static PriceScaleProviderFactory create(Provider<ApiServices> provider) {
        return new PriceScaleProviderFactory(provider);
    }

    public static SignalRepository providePriceScale(ApiServices p1) {
        // The call goes to DorveMexProviders. A null loader raises NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DorveMexProviders.INSTANCE.provideDorveMexLoader(p1));
    }

    @Override
    public SignalRepository get() {
        // ApiServices is fetched from the provider on each call, and nothing is cached here.
        return providePriceScale(provider.get());
    }
}
