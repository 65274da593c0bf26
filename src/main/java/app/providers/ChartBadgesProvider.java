/*
 * Supplies a ChartTypeBadgesRepository for injection: get() pulls the prefs from the injected
 * provider and passes them to TradingChartsModule. The module's result is null-checked before it
 * is returned.
 */
package app.providers;

import com.mimenex.trading.modules.trading.charts.chartType.badges.ChartTypeBadgesPrefs;
import trading.chart.badges.ChartTypeBadgesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartBadgesProvider implements Factory<ChartTypeBadgesRepository> {
  private final Provider<ChartTypeBadgesPrefs> prefsProvider;

  private ChartBadgesProvider(Provider<ChartTypeBadgesPrefs> provider) {
    this.prefsProvider = provider;
  }

  public static ChartBadgesProvider create(Provider<ChartTypeBadgesPrefs> provider) {
    return new ChartBadgesProvider(provider);
  }

  /**
   * Static, so generated code can build the repository from prefs it already holds without a
   * factory instance. A null from the module throws NullPointerException instead of being
   * returned.
   */
  public static ChartTypeBadgesRepository badgesFor(ChartTypeBadgesPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(TradingChartsModule.INSTANCE.provideChartTypeBadgesRepository(prefs));
  }

  @Override
  public ChartTypeBadgesRepository get() {
    return badgesFor(prefsProvider.get());
  }
}
