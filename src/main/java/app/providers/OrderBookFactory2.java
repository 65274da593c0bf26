package app.providers;

import static Providers.Checks.checkNotNull;

/**
 * Builds the ApiConfigLoader from an API service provider and a loading logger.
 */
public final class OrderBookFactory2 implements Providers.Factory2<ConfigSources.ApiConfigLoader> {

  private final Providers.Provider<ApiServices.ApiServiceProvider> firstSource;
  private final Providers.Provider<Logging.AppLoadingLogger> secondSource;

  private OrderBookFactory2(Providers.Provider<ApiServices.ApiServiceProvider> firstSource,
      Providers.Provider<Logging.AppLoadingLogger> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /** Creates a {@link OrderBookFactory2} instance. */
  public static OrderBookFactory2 create(
      Providers.Provider<ApiServices.ApiServiceProvider> firstSource,
      Providers.Provider<Logging.AppLoadingLogger> secondSource) {
    return new OrderBookFactory2(firstSource, secondSource);
  }

  /** Builds the provided value from its dependencies. */
  public static ConfigSources.ApiConfigLoader combine(
      ApiServices.ApiServiceProvider firstSource, Logging.AppLoadingLogger secondSource) {
    // A null loader from the module fails here instead of at first use.
    return checkNotNull(ConfigModule.instance.provideApiConfigLoader(firstSource, secondSource));
  }

  @Override
  public ConfigSources.ApiConfigLoader get() {
    // Resolves both providers on every call, the service provider before the logger; no result is
    // cached.
    return combine(firstSource.get(), secondSource.get());
  }
}
