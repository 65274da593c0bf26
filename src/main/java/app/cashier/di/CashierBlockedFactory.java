/*
 * Static provider that passes the deposit block checker to
 * CashierModule.createCashierBlockedUseCase and rejects a null result.
 */
package app.cashier.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashierBlockedFactory {
  public static cashier2.CashierFragmentResolver provide(
      cashier.blocking.DepositBlockChecker depositBlockChecker) {
    return Preconditions.checkNotNullFromProvides(CashierModule.INSTANCE.createCashierBlockedUseCase(
        depositBlockChecker));
  }
}
