package app.cashier.factory;

import additionalfields.AdditionalFields.AdditionalInfoFormStore;
import additionalfields.AdditionalFields.AdditionalInfoValidatorUseCase;
import di.Factory2;
import di.Preconditions;

public final class ConfigFactory implements Factory2<AdditionalInfoValidatorUseCase> {
   /**
    * The validator use case is built by CashierModuleFactory from the form store alone.
    */
   public static AdditionalInfoValidatorUseCase create(AdditionalInfoFormStore formStore) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createAdditionalInfoValidatorUseCase(formStore));
   }
}
