package app.cashier.factory;

import additionalfields.AdditionalFields.AdditionalInfoValidatorUseCase;
import app.cashier.deposit.DepositMappers.DepositAnalyticsParams;
import app.cashier.inject.CashierInject.PaymentFormViewModel;
import app.fullscreen.FullscreenControllers.NavigationController;
import app.payments.PaymentMethods.PaymentMethodCache;
import app.payments.PaymentMethods.PaymentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentFormViewModelFactory implements Factory<PaymentFormViewModel> {
   /**
    * The PaymentFormViewModel comes from createPaymentsUseCase. It takes the analytics params,
    * payments API, method cache, additional-info validator and navigation controller in this
    * order.
    */
   public static PaymentFormViewModel create(DepositAnalyticsParams depositAnalyticsParams, PaymentsApi paymentsApi, PaymentMethodCache paymentMethodCache, AdditionalInfoValidatorUseCase formValidatorUseCase, NavigationController navigationController) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE
         .createPaymentsUseCase(depositAnalyticsParams, paymentsApi, paymentMethodCache, formValidatorUseCase, navigationController));
   }
}
