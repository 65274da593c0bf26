package app.network.di;

import api.NetworkSessionFactory;

import retrofit2.cUbLOztlj3eq;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Uses SessionModule, not NetworkModule, turning the cUbLOztlj3eq value into a
 * NetworkSessionFactory.
 */
public final class ApiServiceFactory implements Factory<NetworkSessionFactory> {
  private final SessionModule module;

  private final Provider<cUbLOztlj3eq> retrofitProvider;

  private ApiServiceFactory(SessionModule module,
      Provider<cUbLOztlj3eq> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkSessionFactory get() {
    // A fresh retrofit value is requested per call; no result is kept.
    return provideNetworkSession(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(SessionModule module,
      Provider<cUbLOztlj3eq> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static NetworkSessionFactory provideNetworkSession(SessionModule instance, cUbLOztlj3eq retrofit) {
    return Preconditions.checkNotNull(instance.provideNetworkSession(retrofit));
  }
}
