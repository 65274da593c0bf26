package app.providers;

import app.api2.EndpointProvider;
import app.api2.HostConfigRepository;

/**
 * Builds the EndpointProvider from the module plus host config, config loader and mTLS
 * credentials; the module is held directly, the other three through providers.
 */
public final class ConfigProvider implements Providers.Factory2<EndpointProvider> {
  private final ProvidersModule contextSource;

  private final Providers.Provider<HostConfigRepository> firstProvider;

  private final Providers.Provider<ConfigSources.ConfigLoader> secondProvider;

  private final Providers.Provider<HostConfigs.MtlsSocketCredentialsProvider> thirdProvider;

  private ConfigProvider(
      ProvidersModule source,
      Providers.Provider<HostConfigRepository> first,
      Providers.Provider<ConfigSources.ConfigLoader> second,
      Providers.Provider<HostConfigs.MtlsSocketCredentialsProvider> third) {
    this.contextSource = source;
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
  }

  public static ConfigProvider create(
      ProvidersModule source,
      Providers.Provider<HostConfigRepository> first,
      Providers.Provider<ConfigSources.ConfigLoader> second,
      Providers.Provider<HostConfigs.MtlsSocketCredentialsProvider> third) {
    return new ConfigProvider(source, first, second, third);
  }

  /**
   * Delegates to the module instance passed in, not to a shared singleton as the sibling factories
   * do.
   */
  public static EndpointProvider build(
      ProvidersModule module, HostConfigRepository hostConfigRepository, ConfigSources.ConfigLoader configLoader, HostConfigs.MtlsSocketCredentialsProvider credentialsProvider) {
    return Providers.Wrappers.wrap(
        module.createEndpointProvider(hostConfigRepository, configLoader, credentialsProvider));
  }

  @Override
  public EndpointProvider get() {
    // Every call goes back to all three providers, in declaration order, before the module is
    // asked.
    return build(contextSource, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
