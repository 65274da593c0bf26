/*
 * Static provider for the payment methods view model. It forwards an eligibility check, analytics,
 * a connection manager, a launcher, a use case, a country checker and a list mapper to
 * CashierModule. It holds no providers and has no get(), so callers must already have all seven
 * dependencies.
 */
package app.cashier.di;

import com.mimenex.trading.common.analitycs.PaymentAnalytics;
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeFactory {
  /**
   * Parameter order must match createPaymentMethodsViewModel. All seven arguments pass through
   * unchanged, and the model goes through Preconditions.checkNotNullFromProvides.
   */
  public static app.payments.PaymentMethodsViewModel provide(
      CyraZoEligibility eligibility, PaymentAnalytics analytics,
      cashier.ConnectionManager countrySync, app.payments.PaymentMethodLauncher paymentMethodLauncher,
      app.payments.PaymentMethodsUseCase paymentMethodsUseCase,
      app.ralsalor.RalsaLorCountryChecker ralsaLorCountryChecker,
      app.payments.PaymentListMapper paymentListMapper) {
    return Preconditions.checkNotNullFromProvides(CashierModule.INSTANCE.createPaymentMethodsViewModel(
        eligibility, analytics, countrySync, paymentMethodLauncher, paymentMethodsUseCase,
        ralsaLorCountryChecker, paymentListMapper));
  }
}
