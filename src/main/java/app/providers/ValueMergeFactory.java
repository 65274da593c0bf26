/*
 * Supplies an IndicatorConfigsManager assembled by IndicatorsFactory.INSTANCE from an
 * IndicatorConfigsRepository and an AvailableIndicatorsProvider. The providers are held unresolved
 * from create onward. Each get resolves both, repository first, and forwards the pair to combine.
 * combine is static, so it can also be called with concrete instances without wrapping them in
 * providers.
 */
package app.providers;

import app.indicator.AvailableIndicatorsProvider;
import app.indicator.config.IndicatorConfigsManager;
import app.indicator.config.IndicatorConfigsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ValueMergeFactory implements Factory<IndicatorConfigsManager> {

    private final Provider<IndicatorConfigsRepository> firstProvider;

    private final Provider<AvailableIndicatorsProvider> secondProvider;

    private ValueMergeFactory(final Provider<IndicatorConfigsRepository> firstProvider,
                              final Provider<AvailableIndicatorsProvider> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ValueMergeFactory create(
            final Provider<IndicatorConfigsRepository> firstProvider,
            final Provider<AvailableIndicatorsProvider> secondProvider) {
        return new ValueMergeFactory(firstProvider, secondProvider);
    }

    public static IndicatorConfigsManager combine(final IndicatorConfigsRepository indicatorConfigsRepository,
                                                  final AvailableIndicatorsProvider availableIndicatorsProvider) {
        // A null result from provideIndicatorConfigsUseCase becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                IndicatorsFactory.INSTANCE.provideIndicatorConfigsUseCase(indicatorConfigsRepository,
                        availableIndicatorsProvider));
    }

    @Override
    public IndicatorConfigsManager get() {
        // No result is cached, so each call goes through both providers and the module again.
        return combine(firstProvider.get(), secondProvider.get());
    }

}
