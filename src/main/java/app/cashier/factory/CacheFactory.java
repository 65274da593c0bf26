package app.cashier.factory;

import formvalidation.FormValidation.FormValidators;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<FormValidators> {
   /**
    * No dependencies. The FormValidators come from CashierModuleFactory.createValidatorFactory.
    */
   public static FormValidators create() {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createValidatorFactory());
   }
}
