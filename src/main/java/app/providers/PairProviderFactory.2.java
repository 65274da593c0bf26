/*
 * Supplies a DeepLinkHandler for the cashier flow: get() resolves a CashierLauncher and a
 * PaymentAvailabilityConfig from their providers and passes them to provide(), which calls
 * ScenarioFactory.INSTANCE.createCashierScenario. The two providers are fixed at construction
 * through create(); the factory keeps no other state and caches no handler, so each get() goes
 * back to the module.
 */
package app.providers;

import app.cashier.CashierViewModels;
import app.deeplink.DeepLinkHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cashier.CashierLauncher;
import app.payments2.PaymentAvailabilityConfig;

public final class PairProviderFactory implements Factory<DeepLinkHandler> {
    private final Provider<CashierLauncher> cashierLauncherProvider;
    /**
     * Resolved on every get() alongside the launcher, so the handler always receives the config
     * the provider currently yields.
     */
    private final Provider<PaymentAvailabilityConfig>
    paymentAvailabilityConfigProvider;

    private PairProviderFactory(Provider<CashierLauncher> cashierLauncherProvider,
                                Provider<PaymentAvailabilityConfig> paymentAvailabilityConfigProvider) {
        this.cashierLauncherProvider = cashierLauncherProvider;
        this.paymentAvailabilityConfigProvider = paymentAvailabilityConfigProvider;
    }

    public static PairProviderFactory create(Provider<CashierLauncher> cashierLauncherProvider, Provider<PaymentAvailabilityConfig> paymentAvailabilityConfigProvider) {
        return new
        PairProviderFactory(cashierLauncherProvider, paymentAvailabilityConfigProvider);
    }

    public static DeepLinkHandler provide(CashierLauncher cashierLauncher,
                                          PaymentAvailabilityConfig paymentAvailabilityConfig) {
        // A null from createCashierScenario raises a NullPointerException here rather than
        // reaching the deep-link code.
        return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createCashierScenario(cashierLauncher,
                paymentAvailabilityConfig));
    }

    @Override
    public DeepLinkHandler get() {
        return provide(cashierLauncherProvider.get(),
                paymentAvailabilityConfigProvider.get());
    }
}
