/*
 * Supplies MarathonAssets by calling createMarathonRepository on a held AppProviders instance. A
 * null result raises NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import com.mimenex.trading.modules.marathon.MarathonAssets;
import dagger.internal.Factory;

public final class MarathonProvider implements Factory<MarathonAssets> {
  /**
   * Passed in directly rather than through a Provider, so every get() call uses this same
   * instance.
   */
  private final AppProviders provider;

  private MarathonProvider(AppProviders provider) {
    this.provider = provider;
  }

  public static MarathonProvider create(AppProviders provider) {
    return new MarathonProvider(provider);
  }

  public static MarathonAssets provide(AppProviders instance) {
    return checkNotNull(instance.createMarathonRepository());
  }

  @Override
  public MarathonAssets get() {
    return provide(provider);
  }
}
