/*
 * Supplies a DepositBlockChecker built from ConfigRepositories. An instance keeps one provider and
 * resolves it in get() on every call. It passes the result to the static provide, which builds the
 * checker.
 */
package app.cashier.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WalletFactory implements Factory<cashier.blocking.DepositBlockChecker> {
  private final Provider<app.auth.ConfigRepositories> delegate;

  private WalletFactory(Provider<app.auth.ConfigRepositories> delegate) {
    this.delegate = delegate;
  }

  /**
   * This is the only way to obtain an instance, because the constructor is private.
   */
  public static WalletFactory create(Provider<app.auth.ConfigRepositories> delegate) {
    return new WalletFactory(delegate);
  }

  public static cashier.blocking.DepositBlockChecker provide(app.auth.ConfigRepositories loader) {
    // The checker comes from PaymentsDataModule, not CashierModule, and passes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(PaymentsDataModule.INSTANCE.createCashierConfigRepository(
        loader));
  }

  @Override
  public cashier.blocking.DepositBlockChecker get() {
    return provide(delegate.get());
  }
}
