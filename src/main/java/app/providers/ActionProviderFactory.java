package app.providers;

import app.bonus.view.BonusApiService;
import app.bonus.view.BonusViewModel;
import CoroutineScopes.AppScope;
import PhoenixSocket.PhoenixSocketConnection;

/**
 * Factory2 for BonusViewModel. It holds providers for the app scope, the socket connection and the
 * bonus API service, and resolves them only in get().
 */
public final class ActionProviderFactory
    implements Providers.Factory2<BonusViewModel> {
  private final Providers.Provider<CoroutineScopes.AppScope> firstProvider;

  private final Providers.Provider<PhoenixSocket.PhoenixSocketConnection> secondProvider;

  private final Providers.Provider<BonusApiService> thirdProvider;

  /**
   * The fields spell out CoroutineScopes.AppScope and PhoenixSocket.PhoenixSocketConnection, while
   * the parameters use the imported short names for the same types.
   */
  private ActionProviderFactory(Providers.Provider<AppScope> scope,
                                Providers.Provider<PhoenixSocketConnection> phoenixSocketConnection,
                                Providers.Provider<BonusApiService> bonusApiService) {
    this.firstProvider = scope;
    this.secondProvider = phoenixSocketConnection;
    this.thirdProvider = bonusApiService;
  }

  public static ActionProviderFactory create(Providers.Provider<AppScope> scope,
                                             Providers.Provider<PhoenixSocketConnection> phoenixSocketConnection,
                                             Providers.Provider<BonusApiService> bonusApiService) {
    return new ActionProviderFactory(scope, phoenixSocketConnection, bonusApiService);
  }

  /**
   * Proxies {@link BonusFactories#createBonusesUpdater(AppScope,PhoenixSocketConnection,BonusApiService)}.
   */
  public static BonusViewModel provideInstance(
      AppScope scope,
      PhoenixSocketConnection phoenixSocketConnection,
      BonusApiService bonusApiService) {
    // BonusFactories.INSTANCE does the building, and every get() calls it again with freshly
    // resolved dependencies.
    return Providers.Wrappers.checkNotNull(BonusFactories.INSTANCE.createBonusesUpdater
    (scope, phoenixSocketConnection, bonusApiService));
  }

  @Override
  public BonusViewModel get() {
    return provideInstance(
        firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
