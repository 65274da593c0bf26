package app.cashier.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashierConfigFactory implements Factory<cashier.blocking.CashierStringProvider> {
  public static cashier.blocking.CashierStringProvider provide(Context context) {
    // Whatever the module method's name suggests, this returns a CashierStringProvider built from
    // the context.
    return Preconditions.checkNotNullFromProvides(CashierModule.instance.provideCashierConfig(context));
  }
}
