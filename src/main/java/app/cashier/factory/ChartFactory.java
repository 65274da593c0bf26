package app.cashier.factory;

import app.payments.PaymentMethods.PaymentMethodCache;
import app.payments.PaymentMethods.PaymentMethodManager;
import di.Factory2;
import di.Preconditions;

public final class ChartFactory implements Factory2<PaymentMethodManager> {
   /**
    * CashierModuleFactory creates the PaymentMethodManager around the supplied PaymentMethodCache.
    */
   public static PaymentMethodManager create(PaymentMethodCache paymentMethodCache) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createPaymentMethodManager(paymentMethodCache));
   }
}
