/*
 * Supplies a TournamentJoinChecker to Dagger from five dependencies: an AppCoroutineScope, an
 * AccountManager, a TournamentAvailability, a TournamentRepository and a TournamentTimeCalculator.
 * create stores one provider per dependency. get resolves all five on every call and passes them
 * to the static provide, which builds the checker through
 * TournamentsPresentationModule.INSTANCE.provideTournamentAvailabilityViewModel. Code that already
 * holds the five values can call the static provide directly.
 */
package app.tournaments.factory;

import app.coroutines.AppCoroutineScope;
import RenbeTo.AccountManager;
import app.tournament4.TournamentAvailability;
import app.tournament4.TournamentRepository;
import com.mimenex.trading.modules.tournaments.TournamentJoinChecker;
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * TournamentRoundFactory creates instances of TournamentJoinChecker
 * from a scope, the account manager, tournament availability, the
 * tournament repository and the tournament time calculator.
 */
public final class TournamentRoundFactory implements Factory<TournamentJoinChecker> {
  /**
   * Field names do not match their types. dataProvider yields the AccountManager, roundProvider
   * the TournamentAvailability, listenerProvider the TournamentRepository and tournamentProvider
   * the TournamentTimeCalculator.
   */
  private final Provider<AppCoroutineScope> contextProvider;

  private final Provider<AccountManager> dataProvider;

  private final Provider<TournamentAvailability> roundProvider;

  private final Provider<TournamentRepository> listenerProvider;

  private final Provider<TournamentTimeCalculator> tournamentProvider;

  private TournamentRoundFactory(Provider<AppCoroutineScope> contextProvider,
      Provider<AccountManager> dataProvider,
      Provider<TournamentAvailability> roundProvider,
      Provider<TournamentRepository> listenerProvider,
      Provider<TournamentTimeCalculator> tournamentProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.roundProvider = roundProvider;
    this.listenerProvider = listenerProvider;
    this.tournamentProvider = tournamentProvider;
  }

  public static TournamentRoundFactory create(
      Provider<AppCoroutineScope> contextProvider,
      Provider<AccountManager> dataProvider,
      Provider<TournamentAvailability> roundProvider,
      Provider<TournamentRepository> listenerProvider,
      Provider<TournamentTimeCalculator> tournamentProvider) {
    return new TournamentRoundFactory(contextProvider, dataProvider, roundProvider, listenerProvider, tournamentProvider);
  }

  public static TournamentJoinChecker provide(AppCoroutineScope coroutineContext,
      AccountManager userDataSource,
      TournamentAvailability roundListener,
      TournamentRepository repositoryListener,
      TournamentTimeCalculator tournamentProvider) {
    // Delegates to provideTournamentAvailabilityViewModel on TournamentsPresentationModule.INSTANCE. Keep the
    // parameter order: scope, account manager, availability, repository, time calculator. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(TournamentsPresentationModule.INSTANCE.provideTournamentAvailabilityViewModel(coroutineContext, userDataSource, roundListener, repositoryListener, tournamentProvider));
  }

  @Override
  public TournamentJoinChecker get() {
    // Each get call resolves the five providers in the order provide expects. How those providers
    // are scoped decides whether the same instances are reused across calls.
    return provide(contextProvider.get(), dataProvider.get(), roundProvider.get(), listenerProvider.get(), tournamentProvider.get());
  }
}
