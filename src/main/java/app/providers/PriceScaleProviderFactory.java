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
    private final Provider<ApiServices.ApiServiceProvider> provider;

    private PriceScaleProviderFactory(Provider<ApiServices.ApiServiceProvider> provider) {
        this.provider = provider;
    }

    public static PriceScaleProviderFactory create(Provider<ApiServices.ApiServiceProvider> provider) {
        return new PriceScaleProviderFactory(provider);
    }

    public static SignalRepository providePriceScale(ApiServices.ApiServiceProvider p1) {
        return Preconditions.checkNotNullFromProvides(DorveMexModule.INSTANCE.provideDorveMexLoader(p1));
    }

    @Override
    public SignalRepository get() {
        // The provider and the module are called afresh on every call; nothing is cached here.
        return providePriceScale(provider.get());
    }
}
