package app.providers;

import com.mimenex.trading.modules.trading.charts.chartType.badges.ChartTypeBadgesPrefs;
import trading.chart.badges.ChartTypeBadgesRepository;

/**
 * Builds a ChartTypeBadgesRepository from the badge prefs, asking the prefs provider again on each
 * get(); nothing is cached in this class.
 */
public final class ChartBadgesProvider implements Providers.Factory2<ChartTypeBadgesRepository> {
  private final Providers.Provider<ChartTypeBadgesPrefs> prefsProvider;

  private ChartBadgesProvider(Providers.Provider<ChartTypeBadgesPrefs> provider) {
    this.prefsProvider = provider;
  }

  public static ChartBadgesProvider create(Providers.Provider<ChartTypeBadgesPrefs> provider) {
    return new ChartBadgesProvider(provider);
  }

  /**
   * Static entry for callers that already hold prefs and need no Provider.
   */
  public static ChartTypeBadgesRepository badgesFor(ChartTypeBadgesPrefs prefs) {
    return Providers.Wrappers.wrap(TradingChartsModule.INSTANCE.provideChartTypeBadgesRepository(prefs));
  }

  @Override
  public ChartTypeBadgesRepository get() {
    return badgesFor(prefsProvider.get());
  }
}
