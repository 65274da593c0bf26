package app.providers;

import chart.type.ui.ChartTypeFilter;
import trading.chart.badges.ChartTypeBadgeController;
import trading.chart.badges.ChartTypeBadgesRepository;

/**
 * Each get() resolves both providers again and asks the charts module for a new controller. No
 * result is kept here.
 */
public final class ProfileFactory implements Providers.Factory2<ChartTypeBadgeController> {
  private final Providers.Provider<ChartTypeFilter> userProvider;

  private final Providers.Provider<ChartTypeBadgesRepository> settingsProvider;

  private ProfileFactory(Providers.Provider<ChartTypeFilter> userProvider,
      Providers.Provider<ChartTypeBadgesRepository> settingsProvider) {
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ChartTypeBadgeController get() {
    return newInstance(userProvider.get(), settingsProvider.get());
  }

  public static ProfileFactory create(Providers.Provider<ChartTypeFilter> userProvider,
      Providers.Provider<ChartTypeBadgesRepository> settingsProvider) {
    return new ProfileFactory(userProvider, settingsProvider);
  }

  public static ChartTypeBadgeController newInstance(ChartTypeFilter user,
      ChartTypeBadgesRepository settings) {
    // The filter goes before the repository, matching the order of newInstance's parameters.
    return Providers.Wrappers.checkNotNull(TradingChartsModule.INSTANCE.provideChartTypeBadgesInteractor(user, settings));
  }
}
