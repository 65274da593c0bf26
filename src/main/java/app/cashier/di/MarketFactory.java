package app.cashier.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketFactory implements Factory<app.cashier.country.PaymentCountryStore> {
  /**
   * Kept unresolved, so the api is fetched only when get() runs, not when the factory is created.
   */
  private final Provider<payments.PaymentsApi> delegate;

  private MarketFactory(Provider<payments.PaymentsApi> delegate) {
    this.delegate = delegate;
  }

  public static MarketFactory create(Provider<payments.PaymentsApi> delegate) {
    return new MarketFactory(delegate);
  }

  public static app.cashier.country.PaymentCountryStore provide(payments.PaymentsApi api) {
    return Preconditions.checkNotNullFromProvides(PaymentsDataModule.instance.createBriroNiaCountryRepository(
        api));
  }

  @Override
  public app.cashier.country.PaymentCountryStore get() {
    // Nothing is cached here: every get() fetches the api again and asks PaymentsDataModule for a
    // country store.
    return provide(delegate.get());
  }
}
