package app.cashier.di;

import com.mimenex.trading.common.analitycs.PaymentAnalytics;
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeFactory implements Factory<payments.PaymentMethodsViewModel> {
  /**
   * Parameter order must match createPaymentMethodsViewModel. All seven arguments pass through
   * unchanged, and the model goes through Preconditions.checkNotNullFromProvides.
   */
  public static payments.PaymentMethodsViewModel provide(
      CyraZoEligibility eligibility, PaymentAnalytics analytics,
      app.cashier.country.CashierCountrySync countrySync, app.payments.PaymentMethodLauncher paymentMethodLauncher,
      app.payments.PaymentMethodsUseCase paymentMethodsUseCase,
      app.ralsalor.RalsaLorCountryChecker ralsaLorCountryChecker,
      app.payments.PaymentListMapper paymentListMapper) {
    return Preconditions.checkNotNullFromProvides(CashierModule.instance.createPaymentMethodsViewModel(
        eligibility, analytics, countrySync, paymentMethodLauncher, paymentMethodsUseCase,
        ralsaLorCountryChecker, paymentListMapper));
  }
}
