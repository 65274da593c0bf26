package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import chart.type.ui.ChartTypeFilter;
import options.CurrentOptionTypeUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrencyFormatterProvider implements Factory<ChartTypeFilter> {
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
