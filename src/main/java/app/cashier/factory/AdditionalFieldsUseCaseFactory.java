package app.cashier.factory;

import additionalfields.AdditionalFields.AdditionalFieldsUseCase;
import additionalfields.AdditionalFields.AdditionalInfoFieldMapper;
import additionalfields.AdditionalFields.AdditionalInfoFormStore;
import formvalidation.FormValidation.FormValidators;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdditionalFieldsUseCaseFactory implements Factory<AdditionalFieldsUseCase> {
   /**
    * Builds the AdditionalFieldsUseCase from CashierModuleFactory.createAdditionalInfoUseCase. The
    * mapper, store and validators are handed over in this order.
    */
   public static AdditionalFieldsUseCase create(AdditionalInfoFieldMapper mapper, AdditionalInfoFormStore store, FormValidators formValidators) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE
         .createAdditionalInfoUseCase(mapper, store, formValidators));
   }
}
