/*
 * Produces a new CalnoDorLimitViewModel on every request. create stores three Providers, and get
 * pulls one analytics tracker, one sheet controller and one cashier launcher from them. It passes
 * these to provideReport, which calls the view model constructor directly.
 */
package app.calnodor.limit;

import com.mimenex.trading.common.analitycs.LimitCalnoDorAnalyticsTracker;

import app.sheet.SheetController;

import app.cashier.CashierLauncher;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * Yields CalnoDorLimitViewModel through its constructor rather than a module method, so no null
 * check applies.
 */
public final class CsvReportProvider implements Factory<CalnoDorLimitViewModel> {
  private final Provider<LimitCalnoDorAnalyticsTracker> analyticsProvider;

  private final Provider<SheetController> sheetControllerProvider;

  private final Provider<CashierLauncher> cashierLauncherProvider;

  /**
   * Private so instances are obtained only through create.
   */
  private CsvReportProvider(Provider<LimitCalnoDorAnalyticsTracker> analyticsProvider,
      Provider<SheetController> sheetControllerProvider,
      Provider<CashierLauncher> cashierLauncherProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sheetControllerProvider = sheetControllerProvider;
    this.cashierLauncherProvider = cashierLauncherProvider;
  }

  public static CsvReportProvider create(Provider<LimitCalnoDorAnalyticsTracker> analyticsProvider,
      Provider<SheetController> sheetControllerProvider,
      Provider<CashierLauncher> cashierLauncherProvider) {
    return new CsvReportProvider(analyticsProvider, sheetControllerProvider, cashierLauncherProvider);
  }

  /**
   * Argument order must follow the CalnoDorLimitViewModel constructor: analytics, sheet
   * controller, cashier launcher.
   */
  public static CalnoDorLimitViewModel provideReport(LimitCalnoDorAnalyticsTracker analytics,
      SheetController sheetController, CashierLauncher cashierLauncher) {
    return new CalnoDorLimitViewModel(analytics, sheetController, cashierLauncher);
  }

  @Override
  public CalnoDorLimitViewModel get() {
    // Each Provider is queried once per call, in the constructor's parameter order; since the
    // three types differ, a swapped argument would not compile. Nothing is cached here, so two
    // calls give two view models.
    return provideReport(analyticsProvider.get(), sheetControllerProvider.get(), cashierLauncherProvider.get());
  }
}
