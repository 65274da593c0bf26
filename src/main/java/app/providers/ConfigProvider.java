/*
 * Builds an EndpointProvider from a ProvidersModule instance plus host configuration,
 * configuration repositories and mTLS socket credentials. The module is held directly rather than
 * through a Provider. Every get() call therefore reuses the same module object, while the other
 * three dependencies are looked up anew each time.
 */
package app.providers;

import app.api2.EndpointProvider;
import app.api2.HostConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.ConfigRepositories;
import app.mtls.MtlsSocketCredentialsProvider;

public final class ConfigProvider implements Factory<EndpointProvider> {
  /**
   * Kept as a plain reference because createEndpointProvider is an instance method, so this must
   * be non-null by the time get() runs.
   */
  private final ProvidersModule contextSource;

  private final Provider<HostConfigRepository> firstProvider;

  private final Provider<ConfigRepositories> secondProvider;

  private final Provider<MtlsSocketCredentialsProvider> thirdProvider;

  private ConfigProvider(
      ProvidersModule source,
      Provider<HostConfigRepository> first,
      Provider<ConfigRepositories> second,
      Provider<MtlsSocketCredentialsProvider> third) {
    this.contextSource = source;
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
  }

  public static ConfigProvider create(
      ProvidersModule source,
      Provider<HostConfigRepository> first,
      Provider<ConfigRepositories> second,
      Provider<MtlsSocketCredentialsProvider> third) {
    return new ConfigProvider(source, first, second, third);
  }

  public static EndpointProvider build(
      ProvidersModule module, HostConfigRepository hostConfigRepository, ConfigRepositories configLoader, MtlsSocketCredentialsProvider credentialsProvider) {
    // A null endpoint provider from the module fails here with NullPointerException rather than
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(
        module.createEndpointProvider(hostConfigRepository, configLoader, credentialsProvider));
  }

  @Override
  public EndpointProvider get() {
    return build(contextSource, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
