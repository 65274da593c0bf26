package app.providers;

import app.deeplink.DeepLinkHandler;
import app.signals.history.SignalsHistory;
import app.sheet.SheetController;
import trading.signals.DorveMexAvailability;

/**
 * Builds the trading-signals deep-link handler. Its three inputs are read from their providers on
 * every get(), not when the factory is created.
 */
public final class TripleProviderFactory implements Providers.Factory2<DeepLinkHandler> {
    private final Providers.Provider<SheetController> sheetControllerProvider;
    private final Providers.Provider<SignalsHistory> historyProvider;
    private final Providers.Provider<DorveMexAvailability>
    signalsAvailabilityProvider;

    private TripleProviderFactory(Providers.Provider<SheetController> sheetControllerProvider,
                                  Providers.Provider<SignalsHistory> historyProvider, Providers.Provider<DorveMexAvailability>
                                          signalsAvailabilityProvider) {
        this.sheetControllerProvider = sheetControllerProvider;
        this.historyProvider = historyProvider;
        this.signalsAvailabilityProvider = signalsAvailabilityProvider;
    }

    public static TripleProviderFactory create(Providers.Provider<SheetController> sheetControllerProvider, Providers.Provider<SignalsHistory> historyProvider,
                                               Providers.Provider<DorveMexAvailability> signalsAvailabilityProvider) {
        return new
        TripleProviderFactory(sheetControllerProvider, historyProvider, signalsAvailabilityProvider);
    }

    /**
     * Static form for callers that already hold all three values, so no factory instance is
     * needed. The result is passed through Providers.Wrappers.of.
     */
    public static DeepLinkHandler provide(SheetController sheetController, SignalsHistory history,
                                          DorveMexAvailability signalsAvailability) {
        return Providers.Wrappers.of(DeepLinkScenarioModule.instance.createDorveMexScenario(sheetController,
                history, signalsAvailability));
    }

    @Override
    public DeepLinkHandler get() {
        // Providers are queried in argument order: sheet controller, then history, then
        // availability.
        return provide(sheetControllerProvider.get(),
                historyProvider.get(), signalsAvailabilityProvider.get());
    }
}
