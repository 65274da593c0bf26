package app.providers;

import app.time.TimeProvider;
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository;
import payout.PayoutScheduler;

public final class TripleInputFactory3 implements ProviderUtils.Factory2<PayoutScheduler> {
    private final ProviderUtils.Provider<CoroutineModels.CoroutineScope> firstProvider;
    private final ProviderUtils.Provider<TimeProvider> secondProvider;
    private final ProviderUtils.Provider<AssetsRepository> thirdProvider;

    private TripleInputFactory3(ProviderUtils.Provider<CoroutineModels.CoroutineScope> provider, ProviderUtils.Provider<TimeProvider> provider2, ProviderUtils.Provider<AssetsRepository> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static TripleInputFactory3 create(ProviderUtils.Provider<CoroutineModels.CoroutineScope> provider, ProviderUtils.Provider<TimeProvider> provider2, ProviderUtils.Provider<AssetsRepository> provider3) {
        return new TripleInputFactory3(provider, provider2, provider3);
    }

    /**
     * The scope comes first, then the time provider, then the assets repository, matching
     * createPersonalPaymentRatesSupervisor's parameter order.
     */
    public static PayoutScheduler provide(CoroutineModels.CoroutineScope coroutineScope, TimeProvider timeProvider, AssetsRepository assetsRepository) {
        return ProviderUtils.Preconditions.checkNotNull(AssetsFactory.instance.createPersonalPaymentRatesSupervisor(coroutineScope, timeProvider, assetsRepository));
    }

    @Override
    public PayoutScheduler get() {
        // No caching happens here. Each call reads the scope, time and repository providers in
        // that order and calls AssetsFactory again.
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
