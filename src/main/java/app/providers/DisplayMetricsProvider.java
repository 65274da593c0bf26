/*
 * Supplies DisplayMetrics by delegating to a held ProvidersModule. Nothing is resolved per call,
 * so each get() repeats provideDisplayMetrics on that same module and throws NullPointerException
 * if it comes back null.
 */
package app.providers;

import android.util.DisplayMetrics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayMetricsProvider implements Factory<DisplayMetrics> {
  private final ProvidersModule sourceProvider;

  private DisplayMetricsProvider(ProvidersModule source) {
    this.sourceProvider = source;
  }

  public static DisplayMetricsProvider create(ProvidersModule source) {
    return new DisplayMetricsProvider(source);
  }

  public static DisplayMetrics provideDisplayMetrics(ProvidersModule source) {
    return Preconditions.checkNotNullFromProvides(source.provideDisplayMetrics());
  }

  @Override
  public DisplayMetrics get() {
    return provideDisplayMetrics(sourceProvider);
  }
}
