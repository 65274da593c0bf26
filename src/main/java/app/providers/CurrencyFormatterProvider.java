package app.providers;

import static inject.NullChecks.checkNotNull;

import chart.type.ui.ChartTypeFilter;
import inject.Factory2;
import inject.Provider;
import options.CurrentOptionTypeUseCase;

public final class CurrencyFormatterProvider implements Factory2<ChartTypeFilter> {
  private final Provider<CurrentOptionTypeUseCase> provider;

  private CurrencyFormatterProvider(Provider<CurrentOptionTypeUseCase> provider) {
    this.provider = provider;
  }

  public static CurrencyFormatterProvider create(
      Provider<CurrentOptionTypeUseCase> provider) {
    return new CurrencyFormatterProvider(provider);
  }

  /**
   * TradingChartsModule builds the available-chart-types filter from the current option type use
   * case.
   */
  public static ChartTypeFilter provide(CurrentOptionTypeUseCase currencyGateway) {
    return checkNotNull(TradingChartsModule.INSTANCE.provideAvailableChartTypes(currencyGateway));
  }

  @Override
  public ChartTypeFilter get() {
    // The use case is resolved again on each get().
    return provide(provider.get());
  }
}
