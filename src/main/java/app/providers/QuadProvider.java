/*
 * Dagger factory that assembles an ExpirationTracker from four dependencies: a CoroutineScope, a
 * ServerTimeProvider, an InviteFriendRepository and a DrtExpirations. get resolves each provider
 * in that order and forwards the values to newInstance. newInstance delegates to
 * ExpirationsFactory.createExpirationsManager and rejects a null result. The constructor is
 * private, so instances come only from create.
 */
package app.providers;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import DorlaTor.DrtExpirations;
import expiration.InviteFriendRepository;
import DorlaTor.ExpirationTracker;
import app.core2.ServerTimeProvider;

public final class QuadProvider implements Factory<ExpirationTracker> {
  private final Provider<CoroutineScope> androidMainScopeProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<InviteFriendRepository> expirationSelectorProvider;

  private final Provider<DrtExpirations> drtExpirationsProvider;

  private QuadProvider(Provider<CoroutineScope> androidMainScopeProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<InviteFriendRepository> expirationSelectorProvider,
      Provider<DrtExpirations> drtExpirationsProvider) {
    this.androidMainScopeProvider = androidMainScopeProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.expirationSelectorProvider = expirationSelectorProvider;
    this.drtExpirationsProvider = drtExpirationsProvider;
  }

  @Override
  public ExpirationTracker get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never queried and no tracker is built.
    return newInstance(androidMainScopeProvider.get(), serverTimeProvider.get(), expirationSelectorProvider.get(), drtExpirationsProvider.get());
  }

  public static QuadProvider create(Provider<CoroutineScope> androidMainScopeProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<InviteFriendRepository> expirationSelectorProvider,
      Provider<DrtExpirations> drtExpirationsProvider) {
    return new QuadProvider(androidMainScopeProvider, serverTimeProvider, expirationSelectorProvider, drtExpirationsProvider);
  }

  public static ExpirationTracker newInstance(CoroutineScope androidMainScope, ServerTimeProvider serverTime,
      InviteFriendRepository expirationSelector, DrtExpirations drtExpirations) {
    // A null manager from the factory triggers NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(ExpirationsFactory.INSTANCE.createExpirationsManager(androidMainScope, serverTime, expirationSelector, drtExpirations));
  }
}
