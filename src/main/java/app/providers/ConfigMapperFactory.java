/*
 * Factory that yields a blitz.BlitzAvailabilityUseCase by taking a BlitzAvailabilityChecker from
 * its provider and passing it to ProvidersModule.provideBlitzAvailabilityUseCase.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigMapperFactory implements Factory<blitz.BlitzAvailabilityUseCase> {
  private final Provider<blitz.BlitzAvailabilityChecker> provider;

  private ConfigMapperFactory(
      Provider<blitz.BlitzAvailabilityChecker> provider) {
    this.provider = provider;
  }

  public static ConfigMapperFactory create(
      Provider<blitz.BlitzAvailabilityChecker> provider) {
    return new ConfigMapperFactory(provider);
  }

  public static blitz.BlitzAvailabilityUseCase provideConfigMapper(
      blitz.BlitzAvailabilityChecker config) {
    // The static form lets a caller build the use case from a checker it already holds; a null
    // result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(ProvidersModule.provideBlitzAvailabilityUseCase(config));
  }

  @Override 
  public blitz.BlitzAvailabilityUseCase get() {
    return provideConfigMapper(provider.get());
  }
}
