package app.providers;

import app.browser.tabs.DataConversionErrors.CommonPreferences;
import app.trading.screens.TradingNavigator;

public final class InterceptorFactory implements ProviderUtils.Factory2<TradingNavigator> {
  /**
   * The AppProviders instance is passed in rather than read from a static field.
   */
  public static TradingNavigator create(AppProviders instance,
          CommonPreferences commonPreferences) {
    return ProviderUtils.Preconditions.checkNotNull(instance.createNavigator(commonPreferences));
  }
}
