/*
 * Obtains an AdditionalFieldsUseCase from CashierModuleFactory.createAdditionalInfoUseCase,
 * handing over the field mapper, form store and validators unchanged.
 */
package app.cashier.factory;

import additionalfields.AdditionalFieldsUseCase;
import additionalfields.AdditionalInfoFieldMapper;
import additionalfields.AdditionalInfoFormStore;
import formvalidation.FormValidators;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdditionalFieldsUseCaseFactory {
   /**
    * A null result from the module throws NullPointerException here instead of reaching callers.
    */
   public static AdditionalFieldsUseCase create(AdditionalInfoFieldMapper mapper, AdditionalInfoFormStore store, FormValidators formValidators) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE
         .createAdditionalInfoUseCase(mapper, store, formValidators));
   }
}
