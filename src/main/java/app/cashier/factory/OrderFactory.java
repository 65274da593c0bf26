/*
 * Turns an EndpointProvider into a PaymentIconUrlBuilder using
 * AmountModuleFactory.createApiMapper, throwing NullPointerException if that returns null.
 */
package app.cashier.factory;

import app.api2.EndpointProvider;
import app.payments.PaymentIconUrlBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderFactory {
   public static PaymentIconUrlBuilder create(EndpointProvider provider) {
      return Preconditions.checkNotNull(AmountModuleFactory.INSTANCE.createApiMapper(provider));
   }
}
