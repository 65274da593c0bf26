/*
 * Supplies a PaymentGroupsCache built by PaymentsDataModule.createPaymentMethodsRepository from a
 * PaymentMethods instance. get() resolves the single provider on every call and forwards it to the
 * static provide, which rejects null.
 */
package app.cashier.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PortfolioFactory implements Factory<app.payments.PaymentGroupsCache> {
  private final Provider<app.payments.PaymentMethods> delegate;

  private PortfolioFactory(Provider<app.payments.PaymentMethods> delegate) {
    this.delegate = delegate;
  }

  /**
   * This is the only way to obtain an instance, because the constructor is private.
   */
  public static PortfolioFactory create(Provider<app.payments.PaymentMethods> delegate) {
    return new PortfolioFactory(delegate);
  }

  public static app.payments.PaymentGroupsCache provide(app.payments.PaymentMethods api) {
    return Preconditions.checkNotNullFromProvides(PaymentsDataModule.INSTANCE.createPaymentMethodsRepository(
        api));
  }

  @Override
  public app.payments.PaymentGroupsCache get() {
    return provide(delegate.get());
  }
}
