/*
 * Builds the IndicatorsController for the dependency graph from four collaborators: a
 * ChartIndicatorsManager, an ActiveIndicatorMapper, an IndicatorConfigsManager and an
 * AvailableIndicatorsProvider. The factory gets a provider for each through create. get resolves
 * all four and routes them through the static provideCompositeService, which passes them in the
 * same order to IndicatorsFactory.INSTANCE.provideActiveIndicatorsUseCase.
 */
package app.providers;

import app.chart.indicators2.ChartIndicatorsManager;
import app.indicator.AvailableIndicatorsProvider;
import app.indicator.config.IndicatorConfigsManager;
import app.indicators.ActiveIndicatorMapper;
import app.indicators.IndicatorsController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompositeServiceFactory implements Factory<IndicatorsController> {
    /**
     * Supplies the ChartIndicatorsManager, the first argument handed to the module.
     */
    private final Provider<ChartIndicatorsManager> contextProvider;
    private final Provider<ActiveIndicatorMapper> firstServiceProvider;
    private final Provider<IndicatorConfigsManager> secondServiceProvider;
    private final Provider<AvailableIndicatorsProvider> thirdServiceProvider;

    private CompositeServiceFactory(
        Provider<ChartIndicatorsManager> contextProvider, Provider<ActiveIndicatorMapper> firstServiceProvider,
        Provider<IndicatorConfigsManager> secondServiceProvider, Provider<AvailableIndicatorsProvider> thirdServiceProvider
    ) {
        this.contextProvider = contextProvider;
        this.firstServiceProvider = firstServiceProvider;
        this.secondServiceProvider = secondServiceProvider;
        this.thirdServiceProvider = thirdServiceProvider;
    }

    public static CompositeServiceFactory create(
        Provider<ChartIndicatorsManager> contextProvider,
        Provider<ActiveIndicatorMapper> firstServiceProvider,
        Provider<IndicatorConfigsManager> secondServiceProvider,
        Provider<AvailableIndicatorsProvider> thirdServiceProvider
    ) {
        // Each provider has a distinct element type, so passing them in the wrong order fails to
        // compile rather than silently miswiring.
        return new CompositeServiceFactory(contextProvider, firstServiceProvider,
            secondServiceProvider, thirdServiceProvider);
    }

    public static IndicatorsController provideCompositeService(
        ChartIndicatorsManager manager,
        ActiveIndicatorMapper activeIndicatorMapper,
        IndicatorConfigsManager configsManager,
        AvailableIndicatorsProvider availableIndicatorsProvider
    ) {
        // A null from the module makes checkNotNullFromProvides throw, so callers can rely on a
        // non-null controller.
        return Preconditions.checkNotNullFromProvides(
            IndicatorsFactory.INSTANCE.provideActiveIndicatorsUseCase(manager, activeIndicatorMapper, configsManager,
                availableIndicatorsProvider));
    }

    @Override public IndicatorsController get() {
        // Resolves all four providers on every call, with no caching here, in the order the module
        // method expects.
        return provideCompositeService(contextProvider.get(), firstServiceProvider.get(),
            secondServiceProvider.get(), thirdServiceProvider.get());
    }
}
