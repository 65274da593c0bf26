/*
 * Supplies a DeeplinkScenario built by ScenarioFactory.INSTANCE.createDorveMexScenario. The
 * factory holds three providers, for a SheetController, a DorveMexScreenUseCase and a
 * DorveMexAvailability, and each get() resolves all three in that order before passing them to
 * provide(). No scenario is cached, so every request goes back to the module, and a null result
 * raises a NullPointerException.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.signals.history.DorveMexScreenUseCase;
import app.sheet.SheetController;
import trading.signals.DorveMexAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TripleProviderFactory implements Factory<DeeplinkScenario> {
    private final Provider<SheetController> sheetControllerProvider;
    /**
     * Named historyProvider but typed as DorveMexScreenUseCase; it feeds the second argument of
     * createDorveMexScenario.
     */
    private final Provider<DorveMexScreenUseCase> historyProvider;
    private final Provider<DorveMexAvailability>
    signalsAvailabilityProvider;

    private TripleProviderFactory(Provider<SheetController> sheetControllerProvider,
                                  Provider<DorveMexScreenUseCase> historyProvider, Provider<DorveMexAvailability>
                                          signalsAvailabilityProvider) {
        this.sheetControllerProvider = sheetControllerProvider;
        this.historyProvider = historyProvider;
        this.signalsAvailabilityProvider = signalsAvailabilityProvider;
    }

    public static TripleProviderFactory create(Provider<SheetController> sheetControllerProvider, Provider<DorveMexScreenUseCase> historyProvider,
                                               Provider<DorveMexAvailability> signalsAvailabilityProvider) {
        return new
        TripleProviderFactory(sheetControllerProvider, historyProvider, signalsAvailabilityProvider);
    }

    public static DeeplinkScenario provide(SheetController sheetController, DorveMexScreenUseCase history,
                                          DorveMexAvailability signalsAvailability) {
        // Arguments follow the module signature: controller, screen use case, availability. The
        // three types differ, so swapping them fails to compile rather than misbehaving at
        // runtime.
        return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createDorveMexScenario(sheetController,
                history, signalsAvailability));
    }

    @Override
    public DeeplinkScenario get() {
        return provide(sheetControllerProvider.get(),
                historyProvider.get(), signalsAvailabilityProvider.get());
    }
}
