/*
 * Supplies the IndicatorSettingsFactory type by handing a Context to
 * IndicatorsFactory.INSTANCE.provideIndicatorSettings. get reads the context provider each time
 * and goes through the static provide, which rejects a null result.
 */
package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IndicatorSettingsFactoryFactory implements Factory<com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsFactory> {
  private final Provider<Context> contextProvider;

  private IndicatorSettingsFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsFactory get() {
    return provide(contextProvider.get());
  }

  public static IndicatorSettingsFactoryFactory create(Provider<Context> contextProvider) {
    return new IndicatorSettingsFactoryFactory(contextProvider);
  }

  public static com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsFactory provide(
      Context context) {
    // If provideIndicatorSettings returns null, checkNotNullFromProvides throws a
    // NullPointerException, so no caller receives null.
    return Preconditions.checkNotNullFromProvides(IndicatorsFactory.INSTANCE.provideIndicatorSettings(context));
  }
}
