/*
 * Assembles a DepositFormStateMapper from six collaborators by delegating to
 * CashierModuleFactory.createDepositContentUseCase; nothing is stored, so each call asks the
 * module afresh.
 */
package app.cashier.factory;

import app.cashier.deposit.DepositFieldStateFactory;
import app.cashier.deposit.DepositScreenMapper;
import app.cashier.inject.DepositFormStateMapper;
import app.payments.PaymentAttributesCache;
import app.status.StatusCalculator;
import app.status.StatusViewModel;
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardFactory {
   /**
    * Arguments reach the module in declaration order (status view model, field state factory,
    * screen mapper, cache, calculator, eligibility), and a null result throws
    * NullPointerException.
    */
   public static DepositFormStateMapper create(StatusViewModel statusViewModel, DepositFieldStateFactory fieldStateFactory, DepositScreenMapper screenMapper, PaymentAttributesCache paymentMethodCache, StatusCalculator statusCalculator, CyraZoEligibility cyraZoEligibility) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createDepositContentUseCase(
         statusViewModel, fieldStateFactory, screenMapper, paymentMethodCache, statusCalculator, cyraZoEligibility
      ));
   }
}
