/*
 * Supplies TimeFrameBadgeState to Dagger: get() takes a CommonPreferences from the held provider
 * and passes it through newInstance to TradingChartsModule's provideTimeFrameBadgesRepository. The
 * factory caches nothing, so every get() goes back to the provider and to the module.
 */
package app.providers;

import app.chart.timeframe.TimeFrameBadgeState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.browser.tabs.CommonPreferences;

public final class CacheFactory2 implements Factory<TimeFrameBadgeState> {
  private final Provider<CommonPreferences> commonPrefsProvider;

  private CacheFactory2(Provider<CommonPreferences> commonPrefsProvider) {
    this.commonPrefsProvider = commonPrefsProvider;
  }

  @Override
  public TimeFrameBadgeState get() {
    return newInstance(commonPrefsProvider.get());
  }

  public static CacheFactory2 create(Provider<CommonPreferences> commonPrefsProvider) {
    return new CacheFactory2(commonPrefsProvider);
  }

  public static TimeFrameBadgeState newInstance(CommonPreferences commonPrefs) {
    // If the module returns null, a NullPointerException is raised here instead of a null being
    // injected.
    return Preconditions.checkNotNull(TradingChartsModule.INSTANCE.provideTimeFrameBadgesRepository(commonPrefs));
  }
}
