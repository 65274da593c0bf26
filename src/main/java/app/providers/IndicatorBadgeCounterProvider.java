package app.providers;

import app.indicator.AvailableIndicatorsProvider;
import eltabex.IndicatorBadgeCounter;
import eltabex.EltaBexRepository;

/**
 * provide delegates to provideEltaBexPresenter and returns its result typed as
 * IndicatorBadgeCounter.
 */
public final class IndicatorBadgeCounterProvider implements providerutils.Factory2<IndicatorBadgeCounter> {
    private final providerutils.Provider<AvailableIndicatorsProvider> firstProvider;
    private final providerutils.Provider<EltaBexRepository> secondProvider;

    private IndicatorBadgeCounterProvider(providerutils.Provider<AvailableIndicatorsProvider> provider, providerutils.Provider<EltaBexRepository> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static IndicatorBadgeCounterProvider create(providerutils.Provider<AvailableIndicatorsProvider> provider, providerutils.Provider<EltaBexRepository> provider2) {
        return new IndicatorBadgeCounterProvider(provider, provider2);
    }

    /**
     * Available indicators come first and the badge repository second, the order the factory
     * method takes them.
     */
    public static IndicatorBadgeCounter provide(AvailableIndicatorsProvider availableIndicatorsProvider, EltaBexRepository eltaBexRepository) {
        return providerutils.Preconditions.checkNotNull(IndicatorsFactory.INSTANCE.provideEltaBexPresenter(availableIndicatorsProvider, eltaBexRepository));
    }

    @Override
    public IndicatorBadgeCounter get() {
        // Each call queries both providers, first then second, and builds a new counter.
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
