/*
 * Static provider for a StatusResources built by CashierModule.createDepositStatus from a Context,
 * rejecting a null result.
 */
package app.cashier.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextCacheFactory {
  public static app.status.StatusResources provide(Context context) {
    return Preconditions.checkNotNullFromProvides(CashierModule.INSTANCE.createDepositStatus(context));
  }
}
