/*
 * Wraps CashierModuleFactory.createPaymentMethodUseCase: the given PaymentAttributesCache goes in,
 * a PaymentMethodManager comes out, and a null result raises NullPointerException.
 */
package app.cashier.factory;

import app.payments.PaymentAttributesCache;
import app.payments.PaymentMethodManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartFactory {
   public static PaymentMethodManager create(PaymentAttributesCache paymentMethodCache) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createPaymentMethodUseCase(paymentMethodCache));
   }
}
