package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a BlitzAvailabilityUseCase through the static
 * ProvidersModule.provideBlitzAvailabilityUseCase.
 */
public final class ConfigMapperFactory implements Factory<BlitzAvailability.BlitzAvailabilityUseCase> {
  private final Provider<BlitzAvailability.BlitzAvailabilityConfig> provider;

  private ConfigMapperFactory(
      Provider<BlitzAvailability.BlitzAvailabilityConfig> provider) {
    this.provider = provider;
  }

  public static ConfigMapperFactory create(
      Provider<BlitzAvailability.BlitzAvailabilityConfig> provider) {
    return new ConfigMapperFactory(provider);
  }

  public static BlitzAvailability.BlitzAvailabilityUseCase provideConfigMapper(
      BlitzAvailability.BlitzAvailabilityConfig config) {
    return Preconditions.checkNotNull(ProvidersModule.provideBlitzAvailabilityUseCase(config));
  }

  @Override 
  public BlitzAvailability.BlitzAvailabilityUseCase get() {
    // Each call resolves the config provider again and builds from that value. Nothing is kept
    // between calls.
    return provideConfigMapper(provider.get());
  }
}
