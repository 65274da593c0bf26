package app.providers;

import app.cashier.CashierViewModels;
import app.deeplink.DeepLinkHandler;
import app.payments2.CashierHelpers;

/**
 * Builds the cashier deep-link handler from a launcher and a payment availability config.
 */
public final class PairProviderFactory implements Providers.Factory2<DeepLinkHandler> {
    private final Providers.Provider<CashierViewModels.CashierLauncher> cashierLauncherProvider;
    private final Providers.Provider<CashierHelpers.PaymentAvailabilityConfig>
    paymentAvailabilityConfigProvider;

    private PairProviderFactory(Providers.Provider<CashierViewModels.CashierLauncher> cashierLauncherProvider,
                                Providers.Provider<CashierHelpers.PaymentAvailabilityConfig> paymentAvailabilityConfigProvider) {
        this.cashierLauncherProvider = cashierLauncherProvider;
        this.paymentAvailabilityConfigProvider = paymentAvailabilityConfigProvider;
    }

    public static PairProviderFactory create(Providers.Provider<CashierViewModels.CashierLauncher> cashierLauncherProvider, Providers.Provider<CashierHelpers.PaymentAvailabilityConfig> paymentAvailabilityConfigProvider) {
        return new
        PairProviderFactory(cashierLauncherProvider, paymentAvailabilityConfigProvider);
    }

    /**
     * Static form for callers that already hold both values. Argument order matches
     * createCashierScenario.
     */
    public static DeepLinkHandler provide(CashierViewModels.CashierLauncher cashierLauncher,
                                          CashierHelpers.PaymentAvailabilityConfig paymentAvailabilityConfig) {
        return Providers.Wrappers.of(DeepLinkScenarioModule.instance.createCashierScenario(cashierLauncher,
                paymentAvailabilityConfig));
    }

    @Override
    public DeepLinkHandler get() {
        // Both providers are queried on every call, launcher first; this factory keeps no built
        // handler.
        return provide(cashierLauncherProvider.get(),
                paymentAvailabilityConfigProvider.get());
    }
}
