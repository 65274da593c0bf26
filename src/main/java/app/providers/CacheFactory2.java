package app.providers;

import app.chart.timeframe.TimeFrameBadgeState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.browser.tabs.CommonPreferences;

/**
 * Each get() resolves the common prefs provider and builds a new badge state through the charts
 * module. Nothing is cached between calls.
 */
public final class CacheFactory2 implements Factory<TimeFrameBadgeState> {
  private final Provider<AppPrefs.CommonPrefs> commonPrefsProvider;

  private CacheFactory2(Provider<AppPrefs.CommonPrefs> commonPrefsProvider) {
    this.commonPrefsProvider = commonPrefsProvider;
  }

  @Override
  public TimeFrameBadgeState get() {
    return newInstance(commonPrefsProvider.get());
  }

  public static CacheFactory2 create(Provider<AppPrefs.CommonPrefs> commonPrefsProvider) {
    return new CacheFactory2(commonPrefsProvider);
  }

  public static TimeFrameBadgeState newInstance(AppPrefs.CommonPrefs commonPrefs) {
    return Preconditions.checkNotNull(TradingChartsModule.INSTANCE.provideTimeFrameBadgesRepository(commonPrefs));
  }
}
