/*
 * Supplies the TournamentSyncController that TournamentsModule.provideSelectedTournamentSocket
 * makes from an app coroutine scope, a Phoenix socket connection, a TournamentSelector and an
 * AccountManager. The four providers are stored by position and read only when get() runs, so none
 * of those dependencies is resolved when the factory is created. combine serves callers that
 * already hold all four values.
 */
package app.tournaments.factory;

import app.coroutines.AppCoroutineScope;
import RenbeTo.AccountManager;
import app.phoenix.socket.PhoenixSocketConnection;
import app.tournament.TournamentSelector;
import app.tournament.TournamentSyncController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentSyncControllerFactory implements Factory<TournamentSyncController> {
  /**
   * Position matters here: the four provider fields map one to one onto combine's parameters, from
   * first to fourth.
   */
  private final Provider<AppCoroutineScope> firstProvider;

  private final Provider<PhoenixSocketConnection> secondProvider;

  private final Provider<TournamentSelector> thirdProvider;

  private final Provider<AccountManager> fourthProvider;

  private TournamentSyncControllerFactory(Provider<AppCoroutineScope> firstProvider,
      Provider<PhoenixSocketConnection> secondProvider,
      Provider<TournamentSelector> thirdProvider,
      Provider<AccountManager> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static TournamentSyncControllerFactory create(
      Provider<AppCoroutineScope> firstProvider,
      Provider<PhoenixSocketConnection> secondProvider,
      Provider<TournamentSelector> thirdProvider,
      Provider<AccountManager> fourthProvider) {
    return new TournamentSyncControllerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static TournamentSyncController combine(AppCoroutineScope appScope, PhoenixSocketConnection socketConnection,
      TournamentSelector tournamentSelector, AccountManager accountManager) {
    return Preconditions.checkNotNull(TournamentsModule.INSTANCE.provideSelectedTournamentSocket(appScope, socketConnection, tournamentSelector, accountManager));
  }

  @Override
  public TournamentSyncController get() {
    // Each get() resolves all four providers and calls the module again. A null result from the
    // module raises NullPointerException.
    return combine(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
