/*
 * Static provider that passes a Context to CashierModule.provideCashierConfig and fails if it
 * returns null.
 */
package app.cashier.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashierConfigFactory {
  public static cashier.blocking.CashierStringProvider provide(Context context) {
    return Preconditions.checkNotNullFromProvides(CashierModule.INSTANCE.provideCashierConfig(context));
  }
}
