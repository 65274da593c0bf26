package app.providers;

import app.cashier.CashierLauncher;
import app.deeplink.Handler;
import app.providers.PaymentsRestrictionProvider;

/**
 * Builds the payments cashier scenario Handler from a CashierLauncher and a
 * PaymentsRestrictionProvider, despite the key and value names.
 */
public final class ResourcePairProvider implements Providers.Factory2<Handler> {
  private final Providers.Provider<CashierLauncher> keyProvider;

  private final Providers.Provider<PaymentsRestrictionProvider> valueProvider;

  private ResourcePairProvider(
      Providers.Provider<CashierLauncher> key, Providers.Provider<PaymentsRestrictionProvider> value) {

    this.keyProvider = key;
    this.valueProvider = value;
  }

  public static ResourcePairProvider create(
      Providers.Provider<CashierLauncher> key, Providers.Provider<PaymentsRestrictionProvider> value) {
    return new ResourcePairProvider(key, value);
  }

  public static Handler combine(CashierLauncher key, PaymentsRestrictionProvider value) {
    return Providers.Wrappers.wrap(
        ScenarioModule.instance.createPaymentsCashierScenario(key, value));
  }

  @Override
  public Handler get() {
    // Both providers are resolved on each call, launcher first.
    return combine(keyProvider.get(), valueProvider.get());
  }
}
