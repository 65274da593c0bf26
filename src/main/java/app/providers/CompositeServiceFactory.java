package app.providers;

import app.chart.indicators2.ChartIndicatorsManager;
import app.indicator.AvailableIndicatorsProvider;
import app.indicator.config.IndicatorConfigsManager;
import app.indicators.ActiveIndicatorMapper;
import app.indicators.IndicatorsController;

/**
 * Builds the IndicatorsController through IndicatorsFactory.provideActiveIndicatorsUseCase from
 * four indicator dependencies.
 */
public final class CompositeServiceFactory implements Providers.Factory2<IndicatorsController> {
    /**
     * Holds the ChartIndicatorsManager provider, despite its name, and feeds the first module
     * argument.
     */
    private final Providers.Provider<ChartIndicatorsManager> contextProvider;
    private final Providers.Provider<ActiveIndicatorMapper> firstServiceProvider;
    private final Providers.Provider<IndicatorConfigsManager> secondServiceProvider;
    private final Providers.Provider<AvailableIndicatorsProvider> thirdServiceProvider;

    private CompositeServiceFactory(
        Providers.Provider<ChartIndicatorsManager> contextProvider, Providers.Provider<ActiveIndicatorMapper> firstServiceProvider,
        Providers.Provider<IndicatorConfigsManager> secondServiceProvider, Providers.Provider<AvailableIndicatorsProvider> thirdServiceProvider
    ) {
        this.contextProvider = contextProvider;
        this.firstServiceProvider = firstServiceProvider;
        this.secondServiceProvider = secondServiceProvider;
        this.thirdServiceProvider = thirdServiceProvider;
    }

    /**
     * Stores all four providers as given. None is invoked until get().
     */
    public static CompositeServiceFactory create(
        Providers.Provider<ChartIndicatorsManager> contextProvider,
        Providers.Provider<ActiveIndicatorMapper> firstServiceProvider,
        Providers.Provider<IndicatorConfigsManager> secondServiceProvider,
        Providers.Provider<AvailableIndicatorsProvider> thirdServiceProvider
    ) {
        return new CompositeServiceFactory(contextProvider, firstServiceProvider,
            secondServiceProvider, thirdServiceProvider);
    }

    /**
     * Arguments reach the module in a fixed order: chart manager, active-indicator mapper, configs
     * manager, then available-indicators provider.
     */
    public static IndicatorsController provideCompositeService(
        ChartIndicatorsManager manager,
        ActiveIndicatorMapper activeIndicatorMapper,
        IndicatorConfigsManager configsManager,
        AvailableIndicatorsProvider availableIndicatorsProvider
    ) {
        return Providers.Wrappers.wrap(
            IndicatorsFactory.instance.provideActiveIndicatorsUseCase(manager, activeIndicatorMapper, configsManager,
                availableIndicatorsProvider));
    }

    /**
     * Resolves all four providers in field order and builds a new result each time. Nothing is
     * cached here.
     */
    @Override public IndicatorsController get() {
        return provideCompositeService(contextProvider.get(), firstServiceProvider.get(),
            secondServiceProvider.get(), thirdServiceProvider.get());
    }
}
