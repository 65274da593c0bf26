package app.cashier.factory;

import di.Factory2;
import di.Preconditions;
import formvalidation.FormValidation.FormValidators;

public final class CacheFactory implements Factory2<FormValidators> {
   /**
    * No dependencies. The FormValidators come from CashierModuleFactory.createValidatorFactory.
    */
   public static FormValidators create() {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createValidatorFactory());
   }
}
