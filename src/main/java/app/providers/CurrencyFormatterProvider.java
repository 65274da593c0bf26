/*
 * Produces a ChartTypeFilter for Dagger from one ExpirationOptionSource. get() takes the source
 * from the stored provider and passes it to TradingChartsModule.provideAvailableChartTypes, and a
 * null result raises NullPointerException instead of being returned.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import chart.type.ui.ChartTypeFilter;
import DorlaTor.ExpirationOptionSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrencyFormatterProvider implements Factory<ChartTypeFilter> {
  private final Provider<ExpirationOptionSource> provider;

  private CurrencyFormatterProvider(Provider<ExpirationOptionSource> provider) {
    this.provider = provider;
  }

  public static CurrencyFormatterProvider create(
      Provider<ExpirationOptionSource> provider) {
    return new CurrencyFormatterProvider(provider);
  }

  public static ChartTypeFilter provide(ExpirationOptionSource currencyGateway) {
    return checkNotNull(TradingChartsModule.INSTANCE.provideAvailableChartTypes(currencyGateway));
  }

  @Override
  public ChartTypeFilter get() {
    // Resolves the source on every call, so this class keeps no previous filter.
    return provide(provider.get());
  }
}
