package app.providers;

import chart.type.ui.ChartTypeIconMapper;

/**
 * Has no dependencies, so one shared factory instance serves every caller.
 */
public final class ConfigFactory5 implements ProviderUtils.Factory2<ChartTypeIconMapper> {
  @Override
  public ChartTypeIconMapper get() {
    // Asks the module on every call. Only the factory is shared, not the mapper.
    return provideInstance();
  }

  public static ConfigFactory5 create() {
    // The holder class is initialised on the first create() call, which gives lazy, thread-safe
    // creation of the single instance.
    return InstanceHolder.INSTANCE;
  }

  public static ChartTypeIconMapper provideInstance() {
    return ProviderUtils.Preconditions.checkNotNull(TradingChartsModule.INSTANCE.provideChartTypeMapper());
  }

  private static final class InstanceHolder {
    static final ConfigFactory5 INSTANCE = new ConfigFactory5();
  }
}
