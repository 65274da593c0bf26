/*
 * Supplies a LogConfig by calling provideLogConfig on a ProvidersModule instance with a
 * FeatureFlagsUseCase obtained from a provider.
 */
package app.providers;

import featureflags.FeatureFlagsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import logging.LogConfig;

public final class ResourceProviderFactory implements Factory<LogConfig> {
  /**
   * This is a module instance, not a Provider, and it is passed to provide as is, so every get
   * reuses the one given to create.
   */
  private final ProvidersModule helperProvider;

  private final Provider<FeatureFlagsUseCase> valueProvider;

  private ResourceProviderFactory(
      ProvidersModule helperProvider, Provider<FeatureFlagsUseCase> valueProvider) {
    this.helperProvider = helperProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public LogConfig get() {
    return provide(helperProvider, valueProvider.get());
  }

  public static ResourceProviderFactory create(
      ProvidersModule helperProvider, Provider<FeatureFlagsUseCase> valueProvider) {
    return new ResourceProviderFactory(helperProvider, valueProvider);
  }

  public static LogConfig provide(
      ProvidersModule helper, FeatureFlagsUseCase value) {
    // Null results are rejected with NullPointerException instead of being returned.
    return Preconditions.checkNotNull(helper.provideLogConfig(value));
  }
}
