package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no inputs and holds no state, so any instance behaves the same. There is no create() here.
 */
public final class ClockFactory implements Factory<ChartSettingsModule.ChartSettingsControlMapper> {
  @Override
  public ChartSettingsModule.ChartSettingsControlMapper get() {
    return proxyProvide();
  }

  public static ChartSettingsModule.ChartSettingsControlMapper proxyProvide() {
    return Preconditions.checkNotNullFromProvides(AppDependencies.instance.provideChartNavigator());
  }
}
