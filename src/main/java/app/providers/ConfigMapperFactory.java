package app.providers;

/**
 * Supplies a BlitzAvailabilityUseCase through the static
 * ProvidersModule.provideBlitzAvailabilityUseCase.
 */
public final class ConfigMapperFactory implements ProviderUtils.Factory2<BlitzAvailability.BlitzAvailabilityUseCase> {
  private final ProviderUtils.Provider<BlitzAvailability.BlitzAvailabilityConfig> provider;

  private ConfigMapperFactory(
      ProviderUtils.Provider<BlitzAvailability.BlitzAvailabilityConfig> provider) {
    this.provider = provider;
  }

  public static ConfigMapperFactory create(
      ProviderUtils.Provider<BlitzAvailability.BlitzAvailabilityConfig> provider) {
    return new ConfigMapperFactory(provider);
  }

  public static BlitzAvailability.BlitzAvailabilityUseCase provideConfigMapper(
      BlitzAvailability.BlitzAvailabilityConfig config) {
    return ProviderUtils.Preconditions.checkNotNull(ProvidersModule.provideBlitzAvailabilityUseCase(config));
  }

  @Override 
  public BlitzAvailability.BlitzAvailabilityUseCase get() {
    // Each call resolves the config provider again and builds from that value. Nothing is kept
    // between calls.
    return provideConfigMapper(provider.get());
  }
}
