package app.providers;

import android.util.DisplayMetrics;

public final class DisplayMetricsProvider implements Providers.Factory2<DisplayMetrics> {
  /**
   * Holds the module itself rather than a Provider, so every get() asks the same module instance.
   */
  private final ProvidersModule sourceProvider;

  private DisplayMetricsProvider(ProvidersModule source) {
    this.sourceProvider = source;
  }

  public static DisplayMetricsProvider create(ProvidersModule source) {
    return new DisplayMetricsProvider(source);
  }

  public static DisplayMetrics provideDisplayMetrics(ProvidersModule source) {
    return Providers.Wrappers.wrap(source.getDisplayMetrics2());
  }

  @Override
  public DisplayMetrics get() {
    return provideDisplayMetrics(sourceProvider);
  }
}
