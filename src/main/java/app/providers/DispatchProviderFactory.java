package app.providers;

import app.indicator.AvailableIndicatorsBuilder;
import app.indicators.IndicatorsController;
import indicators3.IndicatorsManager;

/**
 * Supplies IndicatorsManager, built by IndicatorsFactory.provideIndicatorsPresenter from an
 * available-indicators builder and a controller.
 */
public final class DispatchProviderFactory implements Providers.Factory2<IndicatorsManager> {
    private final Providers.Provider<AvailableIndicatorsBuilder>
    availableIndicatorsBuilderProvider;
    private final Providers.Provider<IndicatorsController>
    indicatorsControllerProvider;

    private DispatchProviderFactory(Providers.Provider<AvailableIndicatorsBuilder> availableIndicatorsBuilderProvider,
                                    Providers.Provider<IndicatorsController> indicatorsControllerProvider) {
        this.availableIndicatorsBuilderProvider = availableIndicatorsBuilderProvider;
        this.indicatorsControllerProvider = indicatorsControllerProvider;
    }

    public static DispatchProviderFactory create(Providers.Provider<AvailableIndicatorsBuilder> availableIndicatorsBuilderProvider, Providers.Provider<IndicatorsController> indicatorsControllerProvider) {
        return new
        DispatchProviderFactory(availableIndicatorsBuilderProvider, indicatorsControllerProvider);
    }

    public static IndicatorsManager provide(AvailableIndicatorsBuilder availableIndicatorsBuilder, IndicatorsController indicatorsController) {
        return Providers.Wrappers.of(IndicatorsFactory.instance.provideIndicatorsPresenter(availableIndicatorsBuilder,
                indicatorsController));
    }

    @Override
    public IndicatorsManager get() {
        // Both dependencies are resolved per call, builder before controller, so providers with
        // side effects run in that order.
        return provide(availableIndicatorsBuilderProvider.get(), indicatorsControllerProvider.get());
    }
}
