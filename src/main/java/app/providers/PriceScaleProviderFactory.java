package app.providers;

import app.signals2.SignalRepository;

/**
 * Supplies a SignalRepository from DorveMexModule.provideDorveMexLoader, using the
 * ApiServiceProvider taken from the held provider.
 */
public final class PriceScaleProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<SignalRepository> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ApiServices.ApiServiceProvider> provider;

    private PriceScaleProviderFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ApiServices.ApiServiceProvider> provider) {
        this.provider = provider;
    }

    public static PriceScaleProviderFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ApiServices.ApiServiceProvider> provider) {
        return new PriceScaleProviderFactory(provider);
    }

    public static SignalRepository providePriceScale(ApiServices.ApiServiceProvider p1) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(DorveMexModule.INSTANCE.provideDorveMexLoader(p1));
    }

    @Override
    public SignalRepository get() {
        // The provider and the module are called afresh on every call; nothing is cached here.
        return providePriceScale(provider.get());
    }
}
