/*
 * Static provider for a PaymentListMapper built by CashierModule.createPaymentMethodsMapper from a
 * Context, rejecting a null result.
 */
package app.cashier.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextSessionFactory {
  public static app.payments.PaymentListMapper provide(Context context) {
    return Preconditions.checkNotNullFromProvides(CashierModule.INSTANCE.createPaymentMethodsMapper(context));
  }
}
