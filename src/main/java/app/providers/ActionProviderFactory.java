/*
 * Supplies a BonusViewModel from three providers: a coroutine scope, a socket connection and an
 * active-bonus fetcher. Each get() reads all three and passes them through provideInstance to
 * BonusFactories.INSTANCE.createBonusesUpdater. The constructor is private, so the static create
 * is the only way to obtain the factory.
 */
package app.providers;

import app.bonus.view.ActiveBonusFetcher;
import app.bonus.view.BonusViewModel;
import app.phoenix.socket.PhoenixSocketConnection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ActionProviderFactory
    implements Factory<BonusViewModel> {
  private final Provider<CoroutineScope> firstProvider;

  private final Provider<PhoenixSocketConnection> secondProvider;

  private final Provider<ActiveBonusFetcher> thirdProvider;

  private ActionProviderFactory(Provider<CoroutineScope> scope,
                                Provider<PhoenixSocketConnection> phoenixSocketConnection,
                                Provider<ActiveBonusFetcher> bonusApiService) {
    this.firstProvider = scope;
    this.secondProvider = phoenixSocketConnection;
    this.thirdProvider = bonusApiService;
  }

  public static ActionProviderFactory create(Provider<CoroutineScope> scope,
                                             Provider<PhoenixSocketConnection> phoenixSocketConnection,
                                             Provider<ActiveBonusFetcher> bonusApiService) {
    return new ActionProviderFactory(scope, phoenixSocketConnection, bonusApiService);
  }

  /**
   * Proxies {@link BonusFactories#createBonusesUpdater(CoroutineScope,PhoenixSocketConnection,BonusApiService)}.
   */
  public static BonusViewModel provideInstance(
      CoroutineScope scope,
      PhoenixSocketConnection phoenixSocketConnection,
      ActiveBonusFetcher bonusApiService) {
    // If the factory method returns null, checkNotNull throws NullPointerException rather than
    // passing null on.
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createBonusesUpdater
    (scope, phoenixSocketConnection, bonusApiService));
  }

  @Override
  public BonusViewModel get() {
    // The providers are read in field order (first, second, third), which matches
    // provideInstance's parameters. Nothing is kept between calls, so every get() asks the
    // providers and the factory method again.
    return provideInstance(
        firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
