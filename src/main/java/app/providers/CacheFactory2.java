package app.providers;

import app.chart.timeframe.TimeFrameBadgeState;

/**
 * Each get() resolves the common prefs provider and builds a new badge state through the charts
 * module. Nothing is cached between calls.
 */
public final class CacheFactory2 implements Providers.Factory2<TimeFrameBadgeState> {
  private final Providers.Provider<AppPrefs.CommonPrefs> commonPrefsProvider;

  private CacheFactory2(Providers.Provider<AppPrefs.CommonPrefs> commonPrefsProvider) {
    this.commonPrefsProvider = commonPrefsProvider;
  }

  @Override
  public TimeFrameBadgeState get() {
    return newInstance(commonPrefsProvider.get());
  }

  public static CacheFactory2 create(Providers.Provider<AppPrefs.CommonPrefs> commonPrefsProvider) {
    return new CacheFactory2(commonPrefsProvider);
  }

  public static TimeFrameBadgeState newInstance(AppPrefs.CommonPrefs commonPrefs) {
    return Providers.Wrappers.checkNotNull(TradingChartsModule.INSTANCE.provideTimeFrameBadgesRepository(commonPrefs));
  }
}
