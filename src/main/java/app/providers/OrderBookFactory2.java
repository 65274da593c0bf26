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
public final class OrderBookFactory2 implements Factory<ConfigLoader> {

  private final Provider<ApiServices> firstSource;
  private final Provider<RequestLogStore> secondSource;

  private OrderBookFactory2(Provider<ApiServices> firstSource,
      Provider<RequestLogStore> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /** Creates a {@link OrderBookFactory2} instance. */
  public static OrderBookFactory2 create(
      Provider<ApiServices> firstSource,
      Provider<RequestLogStore> secondSource) {
    return new OrderBookFactory2(firstSource, secondSource);
  }

  /** Builds the provided value from its dependencies. */
  public static ConfigLoader combine(
      ApiServices firstSource, RequestLogStore secondSource) {
    // A null loader from the module fails here instead of at first use.
    return checkNotNull(ConfigModule.INSTANCE.provideApiConfigLoader(firstSource, secondSource));
  }

  @Override
  public ConfigLoader get() {
    // Resolves both providers on every call, the service provider before the logger; no result is
    // cached.
    return combine(firstSource.get(), secondSource.get());
  }
}
