/*
 * Builds a ChartTypeBadgeCounter from a ChartTypeFilter and a ChartTypeBadgesRepository by
 * delegating to the TradingChartsModule singleton, and refuses a null result.
 */
package app.providers;

import chart.type.ui.ChartTypeFilter;

import trading.chart.badges.ChartTypeBadgeCounter;
import trading.chart.badges.ChartTypeBadgesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartTypeBadgeCounterFactory implements Factory<ChartTypeBadgeCounter> {
  private final Provider<ChartTypeFilter> firstProvider;

  private final Provider<ChartTypeBadgesRepository> secondProvider;

  private ChartTypeBadgeCounterFactory(Provider<ChartTypeFilter> firstProvider,
      Provider<ChartTypeBadgesRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ChartTypeBadgeCounterFactory create(
      Provider<ChartTypeFilter> firstProvider,
      Provider<ChartTypeBadgesRepository> secondProvider) {
    return new ChartTypeBadgeCounterFactory(firstProvider, secondProvider);
  }

  /**
   * Only forwards both arguments to provideChartTypeBadgesUseCase. A null return raises
   * NullPointerException instead of being passed on.
   */
  public static ChartTypeBadgeCounter combineSettings(ChartTypeFilter first,
      ChartTypeBadgesRepository second) {
    return Preconditions.checkNotNull(
        TradingChartsModule.INSTANCE.provideChartTypeBadgesUseCase(first, second)
    );
  }

  @Override
  public ChartTypeBadgeCounter get() {
    // Both providers are read on every call, filter first and then repository, matching the
    // argument order combineSettings expects.
    return combineSettings(firstProvider.get(), secondProvider.get());
  }
}
