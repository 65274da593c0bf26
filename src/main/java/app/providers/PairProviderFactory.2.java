package app.providers;

import app.cashier.CashierViewModels;
import app.deeplink.DeepLinkHandler;
import app.payments2.CashierHelpers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the cashier deep-link handler from a launcher and a payment availability config.
 */
public final class PairProviderFactory implements Factory<DeepLinkHandler> {
    private final Provider<CashierViewModels.CashierLauncher> cashierLauncherProvider;
    private final Provider<CashierHelpers.PaymentAvailabilityConfig>
    paymentAvailabilityConfigProvider;

    private PairProviderFactory(Provider<CashierViewModels.CashierLauncher> cashierLauncherProvider,
                                Provider<CashierHelpers.PaymentAvailabilityConfig> paymentAvailabilityConfigProvider) {
        this.cashierLauncherProvider = cashierLauncherProvider;
        this.paymentAvailabilityConfigProvider = paymentAvailabilityConfigProvider;
    }

    public static PairProviderFactory create(Provider<CashierViewModels.CashierLauncher> cashierLauncherProvider, Provider<CashierHelpers.PaymentAvailabilityConfig> paymentAvailabilityConfigProvider) {
        return new
        PairProviderFactory(cashierLauncherProvider, paymentAvailabilityConfigProvider);
    }

    /**
     * Static form for callers that already hold both values. Argument order matches
     * createCashierScenario.
     */
    public static DeepLinkHandler provide(CashierViewModels.CashierLauncher cashierLauncher,
                                          CashierHelpers.PaymentAvailabilityConfig paymentAvailabilityConfig) {
        return Preconditions.checkNotNullFromProvides(DeepLinkScenarioModule.instance.createCashierScenario(cashierLauncher,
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
