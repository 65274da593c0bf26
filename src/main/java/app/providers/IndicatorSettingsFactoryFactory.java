package app.providers;

import android.content.Context;
import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;

/**
 * Supplies the charts IndicatorSettingsFactory, which IndicatorsFactory.instance builds from an
 * Android Context.
 */
public final class IndicatorSettingsFactoryFactory implements z9Dv4niie8ki<com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsFactory> {
  private final EXYIxBJ7Qk2YhMoqh<Context> contextProvider;

  private IndicatorSettingsFactoryFactory(EXYIxBJ7Qk2YhMoqh<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsFactory get() {
    // The Context is fetched on every call and passed straight through. This class holds no other
    // state.
    return provide(contextProvider.get());
  }

  public static IndicatorSettingsFactoryFactory create(EXYIxBJ7Qk2YhMoqh<Context> contextProvider) {
    return new IndicatorSettingsFactoryFactory(contextProvider);
  }

  public static com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsFactory provide(
      Context context) {
    return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(IndicatorsFactory.instance.provideIndicatorSettings(context));
  }
}
