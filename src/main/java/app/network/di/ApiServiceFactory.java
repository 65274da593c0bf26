package app.network.di;

import api.NetworkSessionFactory;

import retrofit2.cUbLOztlj3eq;

/**
 * Uses SessionModule, not NetworkModule, turning the cUbLOztlj3eq value into a
 * NetworkSessionFactory.
 */
public final class ApiServiceFactory implements inject.Factory2<NetworkSessionFactory> {
  private final SessionModule module;

  private final inject.Provider<cUbLOztlj3eq> retrofitProvider;

  private ApiServiceFactory(SessionModule module,
      inject.Provider<cUbLOztlj3eq> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkSessionFactory get() {
    // A fresh retrofit value is requested per call; no result is kept.
    return provideNetworkSession(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(SessionModule module,
      inject.Provider<cUbLOztlj3eq> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static NetworkSessionFactory provideNetworkSession(SessionModule instance, cUbLOztlj3eq retrofit) {
    return inject.Preconditions.checkNotNull(instance.provideNetworkSession(retrofit));
  }
}
