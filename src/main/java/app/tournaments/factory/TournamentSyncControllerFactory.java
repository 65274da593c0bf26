package app.tournaments.factory;

import CoroutineModels.AppScope;
import RenbeTo.AccountManager;
import app.phoenix.socket.PhoenixSocketConnection;
import app.tournament.TournamentSelector;
import app.tournament.TournamentSyncController;

/**
 * Builds the TournamentSyncController from four dependencies. In order, the numbered provider
 * fields supply the app scope, socket connection, tournament selector and account manager.
 */
public final class TournamentSyncControllerFactory implements ProviderUtils.Factory2<TournamentSyncController> {
  private final ProviderUtils.InstanceProvider<AppScope> firstProvider;

  private final ProviderUtils.InstanceProvider<PhoenixSocketConnection> secondProvider;

  private final ProviderUtils.InstanceProvider<TournamentSelector> thirdProvider;

  private final ProviderUtils.InstanceProvider<AccountManager> fourthProvider;

  private TournamentSyncControllerFactory(ProviderUtils.InstanceProvider<AppScope> firstProvider,
      ProviderUtils.InstanceProvider<PhoenixSocketConnection> secondProvider,
      ProviderUtils.InstanceProvider<TournamentSelector> thirdProvider,
      ProviderUtils.InstanceProvider<AccountManager> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static TournamentSyncControllerFactory create(
      ProviderUtils.InstanceProvider<AppScope> firstProvider,
      ProviderUtils.InstanceProvider<PhoenixSocketConnection> secondProvider,
      ProviderUtils.InstanceProvider<TournamentSelector> thirdProvider,
      ProviderUtils.InstanceProvider<AccountManager> fourthProvider) {
    return new TournamentSyncControllerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Delegates to provideSelectedTournamentSocket with arguments in the same order as the provider
   * fields, and returns the checked result.
   */
  public static TournamentSyncController combine(AppScope appScope, PhoenixSocketConnection socketConnection,
      TournamentSelector tournamentSelector, AccountManager accountManager) {
    return ProviderUtils.ProvisionChecks.checkNotNull(TournamentsModule.INSTANCE.provideSelectedTournamentSocket(appScope, socketConnection, tournamentSelector, accountManager));
  }

  @Override
  public TournamentSyncController get() {
    // Providers resolve first to fourth, left to right. Obtaining the scope therefore always
    // happens before obtaining the socket connection, selector and account manager.
    return combine(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
