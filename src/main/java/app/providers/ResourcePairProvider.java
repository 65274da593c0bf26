/*
 * Supplies a DeeplinkScenario by resolving both inputs from their providers on each get() call and
 * handing them, in key then value order, to ScenarioFactory. The static combine lets generated
 * code skip the factory object when both values are already at hand.
 */
package app.providers;

import app.cashier.CashierLauncher;
import app.deeplink.DeeplinkScenario;
import app.payments2.PaymentAvailabilityConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the payments cashier scenario Handler from a CashierLauncher and a
 * PaymentAvailabilityConfig, despite the key and value names.
 */
public final class ResourcePairProvider implements Factory<DeeplinkScenario> {
  private final Provider<CashierLauncher> keyProvider;

  private final Provider<PaymentAvailabilityConfig> valueProvider;

  private ResourcePairProvider(
      Provider<CashierLauncher> key, Provider<PaymentAvailabilityConfig> value) {

    this.keyProvider = key;
    this.valueProvider = value;
  }

  public static ResourcePairProvider create(
      Provider<CashierLauncher> key, Provider<PaymentAvailabilityConfig> value) {
    return new ResourcePairProvider(key, value);
  }

  /**
   * The factory's result is null-checked, so a missing scenario surfaces as a NullPointerException
   * when it is provided rather than inside the code that receives it.
   */
  public static DeeplinkScenario combine(CashierLauncher key, PaymentAvailabilityConfig value) {
    return Preconditions.checkNotNullFromProvides(
        ScenarioFactory.INSTANCE.createPaymentsCashierScenario(key, value));
  }

  @Override
  public DeeplinkScenario get() {
    return combine(keyProvider.get(), valueProvider.get());
  }
}
