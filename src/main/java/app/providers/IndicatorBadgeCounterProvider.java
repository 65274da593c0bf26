/*
 * Wires an IndicatorBadgeCounter from an AvailableIndicatorsProvider and an EltaBexRepository.
 * create keeps the two providers, and get() resolves them in provide's parameter order. The static
 * provide passes both objects to IndicatorsFactory and null-checks what comes back.
 */
package app.providers;

import app.indicator.AvailableIndicatorsProvider;
import eltabex.IndicatorBadgeCounter;
import eltabex.EltaBexRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * provide delegates to provideEltaBexPresenter and returns its result typed as
 * IndicatorBadgeCounter.
 */
public final class IndicatorBadgeCounterProvider implements Factory<IndicatorBadgeCounter> {
    private final Provider<AvailableIndicatorsProvider> firstProvider;
    private final Provider<EltaBexRepository> secondProvider;

    private IndicatorBadgeCounterProvider(Provider<AvailableIndicatorsProvider> provider, Provider<EltaBexRepository> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static IndicatorBadgeCounterProvider create(Provider<AvailableIndicatorsProvider> provider, Provider<EltaBexRepository> provider2) {
        return new IndicatorBadgeCounterProvider(provider, provider2);
    }

    public static IndicatorBadgeCounter provide(AvailableIndicatorsProvider availableIndicatorsProvider, EltaBexRepository eltaBexRepository) {
        // The null check throws a NullPointerException if the factory method returns null, so
        // injected classes never receive a null counter.
        return Preconditions.checkNotNull(IndicatorsFactory.INSTANCE.provideEltaBexPresenter(availableIndicatorsProvider, eltaBexRepository));
    }

    @Override
    public IndicatorBadgeCounter get() {
        // Both providers are queried on every call, because this factory holds no instance of its
        // own.
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
