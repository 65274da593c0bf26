/*
 * Produces the PaymentFormViewModel by handing analytics parameters, the payment methods API, the
 * attributes cache, the form validator use case and the navigation controller to
 * CashierModuleFactory.createPaymentsUseCase.
 */
package app.cashier.factory;

import additionalfields.AdditionalInfoValidatorUseCase;
import app.cashier.deposit.DepositAnalyticsParams;
import app.cashier.inject.PaymentFormViewModel;
import app.fullscreen.NavigationController;
import app.payments.PaymentAttributesCache;
import app.payments.PaymentMethods;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentFormViewModelFactory {
   /**
    * Parameters pass through unchanged and in order, and a null result from the module throws
    * NullPointerException at this point.
    */
   public static PaymentFormViewModel create(DepositAnalyticsParams depositAnalyticsParams, PaymentMethods paymentsApi, PaymentAttributesCache paymentMethodCache, AdditionalInfoValidatorUseCase formValidatorUseCase, NavigationController navigationController) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE
         .createPaymentsUseCase(depositAnalyticsParams, paymentsApi, paymentMethodCache, formValidatorUseCase, navigationController));
   }
}
