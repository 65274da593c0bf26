/*
 * Supplies a PaymentCountryStore built by PaymentsDataModule from a PaymentMethods instance. The
 * single provider is resolved in get() on every call, and its result goes to the static provide,
 * which rejects a null result.
 */
package app.cashier.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketFactory implements Factory<app.cashier.country.PaymentCountryStore> {
  private final Provider<app.payments.PaymentMethods> delegate;

  private MarketFactory(Provider<app.payments.PaymentMethods> delegate) {
    this.delegate = delegate;
  }

  /**
   * This is the only way to obtain an instance, because the constructor is private.
   */
  public static MarketFactory create(Provider<app.payments.PaymentMethods> delegate) {
    return new MarketFactory(delegate);
  }

  public static app.cashier.country.PaymentCountryStore provide(app.payments.PaymentMethods api) {
    return Preconditions.checkNotNullFromProvides(PaymentsDataModule.INSTANCE.createBriroNiaCountryRepository(
        api));
  }

  @Override
  public app.cashier.country.PaymentCountryStore get() {
    return provide(delegate.get());
  }
}
