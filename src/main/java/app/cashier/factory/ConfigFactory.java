/*
 * Produces an AdditionalInfoValidatorUseCase for the given form store through
 * CashierModuleFactory.createAdditionalInfoValidatorUseCase, and a null from the module becomes a
 * NullPointerException here.
 */
package app.cashier.factory;

import additionalfields.AdditionalInfoFormStore;
import additionalfields.AdditionalInfoValidatorUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory {
   public static AdditionalInfoValidatorUseCase create(AdditionalInfoFormStore formStore) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createAdditionalInfoValidatorUseCase(formStore));
   }
}
