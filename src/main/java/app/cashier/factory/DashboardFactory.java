package app.cashier.factory;

import app.cashier.deposit.DepositMappers.DepositFieldStateFactory;
import app.cashier.deposit.DepositMappers.DepositScreenMapper;
import app.cashier.inject.CashierInject.DepositFormStateMapper;
import app.payments.PaymentMethods.PaymentMethodCache;
import app.status.DepositStatus.StatusCalculator;
import app.status.DepositStatus.StatusViewModel;
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardFactory implements Factory<DepositFormStateMapper> {
   /**
    * createDepositContentUseCase builds the DepositFormStateMapper from six collaborators: status
    * view model, field-state factory, screen mapper, payment method cache, status calculator and
    * increased-profit eligibility. The argument order must match the module method.
    */
   public static DepositFormStateMapper create(StatusViewModel statusViewModel, DepositFieldStateFactory fieldStateFactory, DepositScreenMapper screenMapper, PaymentMethodCache paymentMethodCache, StatusCalculator statusCalculator, CyraZoEligibility cyraZoEligibility) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createDepositContentUseCase(
         statusViewModel, fieldStateFactory, screenMapper, paymentMethodCache, statusCalculator, cyraZoEligibility
      ));
   }
}
