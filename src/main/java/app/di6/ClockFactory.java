/*
 * Hands out a ChartSettingsControlMapper from the AssetTabItem module's provideChartNavigator
 * method, taking no inputs and keeping nothing between calls.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.chart.settings3.ChartSettingsControlMapper;

public final class ClockFactory implements Factory<ChartSettingsControlMapper> {
  @Override
  public ChartSettingsControlMapper get() {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning.
    return proxyProvide();
  }

  public static ChartSettingsControlMapper proxyProvide() {
    return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideChartNavigator());
  }
}
