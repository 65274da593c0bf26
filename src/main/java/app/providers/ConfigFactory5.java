/*
 * Supplies ChartTypeIconMapper from TradingChartsModule with no inputs, and shares one factory
 * instance through a lazily loaded holder class.
 */
package app.providers;

import chart.type.ui.ChartTypeIconMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory5 implements Factory<ChartTypeIconMapper> {
  @Override
  public ChartTypeIconMapper get() {
    return provideInstance();
  }

  public static ConfigFactory5 create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChartTypeIconMapper provideInstance() {
    return Preconditions.checkNotNull(TradingChartsModule.INSTANCE.provideChartTypeMapper());
  }

  private static final class InstanceHolder {
    /**
     * This is built when create first touches InstanceHolder, and the JVM runs this initializer
     * only once, even with concurrent callers.
     */
    static final ConfigFactory5 INSTANCE = new ConfigFactory5();
  }
}
