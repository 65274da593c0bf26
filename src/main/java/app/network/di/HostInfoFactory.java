package app.network.di;

import api.HostInfoKey;

import retrofit2.cUbLOztlj3eq;

/**
 * Uses StorageModule to produce HostInfoKey from the same cUbLOztlj3eq type ApiServiceFactory
 * consumes.
 */
public final class HostInfoFactory implements inject.Factory2<HostInfoKey> {
  private final StorageModule module;

  private final inject.Provider<cUbLOztlj3eq> retrofitProvider;

  private HostInfoFactory(StorageModule module,
      inject.Provider<cUbLOztlj3eq> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HostInfoKey get() {
    // The provider is asked on every call; nothing is stored here.
    return provideHostInfo(module, retrofitProvider.get());
  }

  public static HostInfoFactory create(StorageModule module,
      inject.Provider<cUbLOztlj3eq> retrofitProvider) {
    return new HostInfoFactory(module, retrofitProvider);
  }

  public static HostInfoKey provideHostInfo(StorageModule instance, cUbLOztlj3eq retrofit) {
    return inject.Preconditions.checkNotNull(instance.provideHostInfo(retrofit));
  }
}
