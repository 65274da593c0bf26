package app.cashier.factory;

import app.api2.ApiEndpoints.EndpointProvider;
import app.payments.PaymentMethods.PaymentIconUrlBuilder;
import di.Factory2;
import di.Preconditions;

public final class OrderFactory implements Factory2<PaymentIconUrlBuilder> {
   /**
    * The PaymentIconUrlBuilder is produced by AmountModuleFactory.createApiMapper from the given
    * endpoint provider.
    */
   public static PaymentIconUrlBuilder create(EndpointProvider provider) {
      return Preconditions.checkNotNull(AmountModuleFactory.INSTANCE.createApiMapper(provider));
   }
}
