/*
 * Supplies an IndicatorsManager. The factory stores two providers, and each get() resolves both,
 * then hands the available-indicators builder and the indicators controller to provide(), which
 * delegates to IndicatorsFactory.INSTANCE.provideIndicatorsPresenter. The result is never cached,
 * so any reuse of the manager has to come from whatever wraps this factory or from the module
 * itself.
 */
package app.providers;

import app.indicator.AvailableIndicatorsBuilder;
import app.indicators.IndicatorsController;
import indicators3.IndicatorsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DispatchProviderFactory implements Factory<IndicatorsManager> {
    private final Provider<AvailableIndicatorsBuilder>
    availableIndicatorsBuilderProvider;
    private final Provider<IndicatorsController>
    indicatorsControllerProvider;

    private DispatchProviderFactory(Provider<AvailableIndicatorsBuilder> availableIndicatorsBuilderProvider,
                                    Provider<IndicatorsController> indicatorsControllerProvider) {
        this.availableIndicatorsBuilderProvider = availableIndicatorsBuilderProvider;
        this.indicatorsControllerProvider = indicatorsControllerProvider;
    }

    /**
     * The constructor is private, so create() is the only way to obtain an instance from outside
     * the class.
     */
    public static DispatchProviderFactory create(Provider<AvailableIndicatorsBuilder> availableIndicatorsBuilderProvider, Provider<IndicatorsController> indicatorsControllerProvider) {
        return new
        DispatchProviderFactory(availableIndicatorsBuilderProvider, indicatorsControllerProvider);
    }

    public static IndicatorsManager provide(AvailableIndicatorsBuilder availableIndicatorsBuilder, IndicatorsController indicatorsController) {
        // A null from the module raises a NullPointerException here instead of reaching the
        // consumer.
        return Preconditions.checkNotNullFromProvides(IndicatorsFactory.INSTANCE.provideIndicatorsPresenter(availableIndicatorsBuilder,
                indicatorsController));
    }

    @Override
    public IndicatorsManager get() {
        // Both providers are queried on every call, builder first, before the module method runs.
        return provide(availableIndicatorsBuilderProvider.get(), indicatorsControllerProvider.get());
    }
}
