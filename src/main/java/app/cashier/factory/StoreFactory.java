/*
 * Takes no inputs and returns the MaskConverter made by
 * CashierModuleFactory.createAdditionalInfoConverter, throwing NullPointerException when it is
 * null.
 */
package app.cashier.factory;

import additionalfields.MaskConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory {
   public static MaskConverter create() {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createAdditionalInfoConverter());
   }
}
