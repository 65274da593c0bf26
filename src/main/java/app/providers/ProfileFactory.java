/*
 * Produces ChartTypeBadgeController instances for Dagger from a ChartTypeFilter and a
 * ChartTypeBadgesRepository, which are passed to TradingChartsModule's
 * provideChartTypeBadgesInteractor. create() wires in the two providers, and get() resolves both
 * and then delegates to newInstance. Because newInstance is public and static, callers that
 * already hold both objects can call it directly.
 */
package app.providers;

import chart.type.ui.ChartTypeFilter;
import trading.chart.badges.ChartTypeBadgeController;
import trading.chart.badges.ChartTypeBadgesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileFactory implements Factory<ChartTypeBadgeController> {
  private final Provider<ChartTypeFilter> userProvider;

  private final Provider<ChartTypeBadgesRepository> settingsProvider;

  private ProfileFactory(Provider<ChartTypeFilter> userProvider,
      Provider<ChartTypeBadgesRepository> settingsProvider) {
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ChartTypeBadgeController get() {
    // Both providers are queried on every call, so the scoping of those providers decides whether
    // a filter or repository is reused, not this factory.
    return newInstance(userProvider.get(), settingsProvider.get());
  }

  public static ProfileFactory create(Provider<ChartTypeFilter> userProvider,
      Provider<ChartTypeBadgesRepository> settingsProvider) {
    return new ProfileFactory(userProvider, settingsProvider);
  }

  public static ChartTypeBadgeController newInstance(ChartTypeFilter user,
      ChartTypeBadgesRepository settings) {
    return Preconditions.checkNotNull(TradingChartsModule.INSTANCE.provideChartTypeBadgesInteractor(user, settings));
  }
}
