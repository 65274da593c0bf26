package app.cashier.factory;

import app.payments.PaymentMethods.PaymentMethodCache;
import app.payments.PaymentMethods.PaymentMethodManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartFactory implements Factory<PaymentMethodManager> {
   /**
    * CashierModuleFactory creates the PaymentMethodManager around the supplied PaymentMethodCache.
    */
   public static PaymentMethodManager create(PaymentMethodCache paymentMethodCache) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createPaymentMethodManager(paymentMethodCache));
   }
}
