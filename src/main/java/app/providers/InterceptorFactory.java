/*
 * Asks the given AppProviders instance to build a UserAnalyticProperties from CommonPreferences
 * through createTradingNavigator, and throws if the result is null.
 */
package app.providers;

import app.browser.tabs.CommonPreferences;
import app.trading.screens.UserAnalyticProperties;
import dagger.internal.Preconditions;

public final class InterceptorFactory {
  public static UserAnalyticProperties create(AppProviders instance,
          CommonPreferences commonPreferences) {
    return Preconditions.checkNotNull(instance.createTradingNavigator(commonPreferences));
  }
}
