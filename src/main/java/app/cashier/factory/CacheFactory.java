/*
 * Takes no inputs and returns the FormValidators from CashierModuleFactory.createValidatorFactory,
 * rejecting a null result with NullPointerException.
 */
package app.cashier.factory;

import formvalidation.FormValidators;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory {
   public static FormValidators create() {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createValidatorFactory());
   }
}
