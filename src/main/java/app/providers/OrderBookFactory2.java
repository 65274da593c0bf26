package app.providers;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.startup.RequestLogStore;
import app.auth.ConfigLoader;
import network.ApiServices;

/**
 * Builds the ConfigLoader from an API service provider and a loading logger.
 */
public final class OrderBookFactory2 implements Factory<ConfigSources.ApiConfigLoader> {

  private final Provider<ApiServices.ApiServiceProvider> firstSource;
  private final Provider<Logging.AppLoadingLogger> secondSource;

  private OrderBookFactory2(Provider<ApiServices.ApiServiceProvider> firstSource,
      Provider<Logging.AppLoadingLogger> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /** Creates a {@link OrderBookFactory2} instance. */
  public static OrderBookFactory2 create(
      Provider<ApiServices.ApiServiceProvider> firstSource,
      Provider<Logging.AppLoadingLogger> secondSource) {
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
