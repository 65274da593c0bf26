/*
 * Supplies a PayoutScheduler by handing a CoroutineScope, a ServerTimeProvider and an
 * AssetsRepository2 to AssetsFactory.createPersonalPaymentRatesSupervisor. The three providers are
 * kept for the factory's lifetime and read in field order on each get(). This class caches
 * nothing, so every get() calls the AssetsFactory method again.
 */
package app.providers;

import app.core2.ServerTimeProvider;
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2;
import payout.PayoutScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class TripleInputFactory3 implements Factory<PayoutScheduler> {
    private final Provider<CoroutineScope> firstProvider;
    private final Provider<ServerTimeProvider> secondProvider;
    private final Provider<AssetsRepository2> thirdProvider;

    private TripleInputFactory3(Provider<CoroutineScope> provider, Provider<ServerTimeProvider> provider2, Provider<AssetsRepository2> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static TripleInputFactory3 create(Provider<CoroutineScope> provider, Provider<ServerTimeProvider> provider2, Provider<AssetsRepository2> provider3) {
        return new TripleInputFactory3(provider, provider2, provider3);
    }

    public static PayoutScheduler provide(CoroutineScope coroutineScope, ServerTimeProvider timeProvider, AssetsRepository2 assetsRepository) {
        // The arguments keep the provider order unchanged. A null result becomes a
        // NullPointerException through checkNotNull instead of reaching the injection site.
        return Preconditions.checkNotNull(AssetsFactory.INSTANCE.createPersonalPaymentRatesSupervisor(coroutineScope, timeProvider, assetsRepository));
    }

    @Override
    public PayoutScheduler get() {
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
