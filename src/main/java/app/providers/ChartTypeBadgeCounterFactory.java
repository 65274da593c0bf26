package app.providers;

import chart.type.ui.ChartTypeFilter;

import trading.chart.badges.ChartTypeBadgeCounter;
import trading.chart.badges.ChartTypeBadgesRepository;

/**
 * Holds only the two providers. Each get() queries both and asks the module again, so this class
 * never keeps a counter between calls.
 */
public final class ChartTypeBadgeCounterFactory implements ProviderUtils.Factory2<ChartTypeBadgeCounter> {
  private final ProviderUtils.Provider<ChartTypeFilter> firstProvider;

  private final ProviderUtils.Provider<ChartTypeBadgesRepository> secondProvider;

  private ChartTypeBadgeCounterFactory(ProviderUtils.Provider<ChartTypeFilter> firstProvider,
      ProviderUtils.Provider<ChartTypeBadgesRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ChartTypeBadgeCounterFactory create(
      ProviderUtils.Provider<ChartTypeFilter> firstProvider,
      ProviderUtils.Provider<ChartTypeBadgesRepository> secondProvider) {
    return new ChartTypeBadgeCounterFactory(firstProvider, secondProvider);
  }

  public static ChartTypeBadgeCounter combineSettings(ChartTypeFilter first,
      ChartTypeBadgesRepository second) {
    return ProviderUtils.Preconditions.checkNotNull(
        TradingChartsModule.INSTANCE.provideChartTypeBadgesUseCase(first, second)
    );
  }

  @Override
  public ChartTypeBadgeCounter get() {
    // By Java's left-to-right argument order, the filter provider runs before the repository
    // provider.
    return combineSettings(firstProvider.get(), secondProvider.get());
  }
}
