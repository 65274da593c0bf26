/*
 * Produces a TimeFrameBadgeViewModel by feeding one TimeFrameBadgeState, taken from its provider,
 * to the TradingChartsModule singleton.
 */
package app.providers;

import app.chart.timeframe.TimeFrameBadgeState;
import app.chart.timeframe.TimeFrameBadgeViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawingSettingsMapperFactory implements Factory<TimeFrameBadgeViewModel> {
  private final Provider<TimeFrameBadgeState> settingsProvider;

  private DrawingSettingsMapperFactory(Provider<TimeFrameBadgeState> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static DrawingSettingsMapperFactory create(Provider<TimeFrameBadgeState> settingsProvider) {
    return new DrawingSettingsMapperFactory(settingsProvider);
  }

  /**
   * Static, so callers already holding a state object can skip the factory. The checkNotNull
   * wrapper turns a null view model into a NullPointerException.
   */
  public static TimeFrameBadgeViewModel mapSettings(TimeFrameBadgeState settings) {
    return Preconditions.checkNotNull(
        TradingChartsModule.INSTANCE.provideTimeFrameBadgeViewModel(settings)
    );
  }

  @Override
  public TimeFrameBadgeViewModel get() {
    // Looks up a new state on each call.
    return mapSettings(settingsProvider.get());
  }
}
