package app.cashier.factory;

import app.api2.ApiEndpoints.EndpointProvider;
import app.payments.PaymentMethods.PaymentIconUrlBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderFactory implements Factory<PaymentIconUrlBuilder> {
   /**
    * The PaymentIconUrlBuilder is produced by AmountModuleFactory.createApiMapper from the given
    * endpoint provider.
    */
   public static PaymentIconUrlBuilder create(EndpointProvider provider) {
      return Preconditions.checkNotNull(AmountModuleFactory.INSTANCE.createApiMapper(provider));
   }
}
