/*
 * Supplies a HostInfoKey by pulling a Retrofit from its provider on each get call and passing it
 * to the StorageModule. A null result is rejected with NullPointerException.
 */
package app.network.di;

import api.HostInfoKey;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Uses StorageModule to produce HostInfoKey from the same Retrofit type ApiServiceFactory
 * consumes.
 */
public final class HostInfoFactory implements Factory<HostInfoKey> {
  private final StorageModule module;

  private final Provider<Retrofit> retrofitProvider;

  private HostInfoFactory(StorageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HostInfoKey get() {
    // The Retrofit is requested only here, not at construction, so calling create does not build
    // one.
    return provideHostInfo(module, retrofitProvider.get());
  }

  public static HostInfoFactory create(StorageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HostInfoFactory(module, retrofitProvider);
  }

  public static HostInfoKey provideHostInfo(StorageModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideHostInfo(retrofit));
  }
}
