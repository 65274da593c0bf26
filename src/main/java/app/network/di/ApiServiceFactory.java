/*
 * Supplies a NetworkSessionFactory by taking a Retrofit from its provider on each get call and
 * passing it to the module's provideNetworkSession. The private constructor means instances come
 * only from create. The static helper can also be called on its own, without a factory instance.
 */
package app.network.di;

import api.NetworkSessionFactory;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Uses SessionModule, not NetworkModule, turning the Retrofit value into a
 * NetworkSessionFactory.
 */
public final class ApiServiceFactory implements Factory<NetworkSessionFactory> {
  private final SessionModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceFactory(SessionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkSessionFactory get() {
    // The Retrofit is fetched anew on every call. Whether it is the same object each time is
    // decided by retrofitProvider, not here.
    return provideNetworkSession(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(SessionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static NetworkSessionFactory provideNetworkSession(SessionModule instance, Retrofit retrofit) {
    // checkNotNull throws NullPointerException if the module returns null, so get never hands out
    // null.
    return Preconditions.checkNotNull(instance.provideNetworkSession(retrofit));
  }
}
