/*
 * Builds DrtChartPresenter instances for dependency injection. create stores six providers, and
 * each get call pulls one value from every provider and passes them to provideDrtChart, which
 * calls the presenter constructor. provideDrtChart is static, so the six dependencies can also be
 * passed in directly without a factory instance. Nothing is cached, so every get call resolves the
 * providers again and builds a new presenter.
 */
package app.chart.drt;

import DorlaTor.ExpirationTracker;
import dagger.internal.Factory;

import dagger.internal.Provider;

import app.chart.annotations.DrtAnnotationsMapper;

import deals.DealsController;

import app.mvp.ScopeProvider;

import com.mimenex.trading.modules.drt.chart.DrtChartPresenter;

public final class DrtChartPresenterFactory implements Factory<DrtChartPresenter> {
  private final Provider<ScopeProvider> scopeProvider;

  private final Provider<DealsController> chartModelProvider;

  private final Provider<DealAmountErrorTranslator> expirationsTabsProvider;

  private final Provider<ExpirationTracker> chartProvider;

  private final Provider<DrtExpirationAnnotationProvider> errorHandlerProvider;

  private final Provider<DrtAnnotationsMapper> adaptersProvider;

  /**
   * Private so that instances come only from create; the fields hold unresolved providers, so
   * building the factory builds none of its dependencies.
   */
  private DrtChartPresenterFactory(
      Provider<ScopeProvider> scopeProvider,
      Provider<DealsController> chartModelProvider,
      Provider<DealAmountErrorTranslator> expirationsTabsProvider,
      Provider<ExpirationTracker> chartProvider,
      Provider<DrtExpirationAnnotationProvider> errorHandlerProvider,
      Provider<DrtAnnotationsMapper> adaptersProvider) {
    this.scopeProvider = scopeProvider;
    this.chartModelProvider = chartModelProvider;
    this.expirationsTabsProvider = expirationsTabsProvider;
    this.chartProvider = chartProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.adaptersProvider = adaptersProvider;
  }

  public static DrtChartPresenterFactory create(
      Provider<ScopeProvider> scopeProvider,
      Provider<DealsController> chartModelProvider,
      Provider<DealAmountErrorTranslator> expirationsTabsProvider,
      Provider<ExpirationTracker> chartProvider,
      Provider<DrtExpirationAnnotationProvider> errorHandlerProvider,
      Provider<DrtAnnotationsMapper> adaptersProvider) {
    return new DrtChartPresenterFactory(
        scopeProvider,
        chartModelProvider,
        expirationsTabsProvider,
        chartProvider,
        errorHandlerProvider,
        adaptersProvider);
  }

  /**
   * Arguments go to the DrtChartPresenter constructor by position, so their order must match that
   * constructor; for example, drtExpirations carries the ExpirationTracker.
   */
  public static DrtChartPresenter provideDrtChart(
      ScopeProvider scopeProvider,
      DealsController chartModel,
      DealAmountErrorTranslator expirationsTabs,
      ExpirationTracker drtExpirations,
      DrtExpirationAnnotationProvider errorHandler,
      DrtAnnotationsMapper adapters) {
    return new DrtChartPresenter(
            scopeProvider,
            chartModel,
            expirationsTabs,
            drtExpirations,
            errorHandler,
            adapters);
  }

  @Override public DrtChartPresenter get() {
    // The providers are evaluated left to right in argument order, so one that throws stops the
    // call before the presenter exists.
    return provideDrtChart(
        scopeProvider.get(),
        chartModelProvider.get(),
        expirationsTabsProvider.get(),
        chartProvider.get(),
        errorHandlerProvider.get(),
        adaptersProvider.get());
  }
}
