/*
 * Provides the ClickStreamEventRepository for Dagger from a coroutine scope, the network
 * ApiServices and a ClickStreamEventMapper. The get method resolves the three providers and passes
 * the values to provideEventRepository, which delegates to the module's
 * provideClickStreamEventRepository.
 */
package app.clickstream.di;

import app.coroutines.AppCoroutineScope;

import app.clickstream.ClickStreamEventMapper;
import app.clickstream.ClickStreamEventRepository;

import network.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClickstreamEventRepositoryFactory implements Factory<ClickStreamEventRepository> {
  private final Provider<AppCoroutineScope> storeProvider;

  private final Provider<ApiServices> eventProvider;

  private final Provider<ClickStreamEventMapper> sessionProvider;

  private ClickstreamEventRepositoryFactory(Provider<AppCoroutineScope> storeProvider,
      Provider<ApiServices> eventProvider,
      Provider<ClickStreamEventMapper> sessionProvider) {
    this.storeProvider = storeProvider;
    this.eventProvider = eventProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ClickStreamEventRepository get() {
    // No instance is kept, so each call yields whatever the module returns for freshly resolved
    // dependencies.
    return provideEventRepository(storeProvider.get(), eventProvider.get(), sessionProvider.get());
  }

  /**
   * Only path to an instance, since the constructor is private.
   */
  public static ClickstreamEventRepositoryFactory create(Provider<AppCoroutineScope> storeProvider,
      Provider<ApiServices> eventProvider,
      Provider<ClickStreamEventMapper> sessionProvider) {
    return new ClickstreamEventRepositoryFactory(storeProvider, eventProvider, sessionProvider);
  }

  public static ClickStreamEventRepository provideEventRepository(AppCoroutineScope store,
      ApiServices event, ClickStreamEventMapper session) {
    // Wrapping the call makes a null repository fail immediately with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamEventRepository(store, event, session));
  }
}
