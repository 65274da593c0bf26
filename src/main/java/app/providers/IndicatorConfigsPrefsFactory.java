/*
 * Supplies IndicatorConfigsPrefs built by ChartTypeBadgesModule from a Gson instance. The factory
 * holds a Gson provider and resolves it on each get. provideIndicatorConfigsPrefs is the static
 * entry that takes Gson directly.
 */
package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.charts.indicators.config.IndicatorConfigsPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IndicatorConfigsPrefsFactory implements Factory<IndicatorConfigsPrefs> {
  private final Provider<Gson> gsonProvider;

  private IndicatorConfigsPrefsFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static IndicatorConfigsPrefsFactory create(Provider<Gson> gsonProvider) {
    return new IndicatorConfigsPrefsFactory(gsonProvider);
  }

  public static IndicatorConfigsPrefs provideIndicatorConfigsPrefs(Gson gson) {
    return Preconditions.checkNotNull(ChartTypeBadgesModule.INSTANCE.provideIndicatorConfigsPrefs(gson));
  }

  @Override
  public IndicatorConfigsPrefs get() {
    // Nothing is cached here; every get resolves Gson and calls the module again, throwing
    // NullPointerException on a null result.
    return provideIndicatorConfigsPrefs(gsonProvider.get());
  }
}
