package app.tournaments.factory;

import app.tournament4.TournamentListRepository;
import app.tournament4.TournamentRepository;
import app.coroutines.AppCoroutineScope;
import com.mimenex.trading.modules.tournaments.TournamentDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a TournamentRepository from an app scope, a data source and a TournamentListRepository,
 * each drawn from its own provider.
 */
public final class TournamentFactory2 implements Factory<TournamentRepository> {
  private final Provider<AppCoroutineScope> scope;

  private final Provider<TournamentDataSource> tournamentDataSource;

  private final Provider<TournamentListRepository> tournamentListRepository;

  private TournamentFactory2(Provider<AppCoroutineScope> scope,
      Provider<TournamentDataSource> tournamentDataSource,
      Provider<TournamentListRepository> tournamentListRepository) {
    this.scope = scope;
    this.tournamentDataSource = tournamentDataSource;
    this.tournamentListRepository = tournamentListRepository;
  }

  public static TournamentFactory2 create(Provider<AppCoroutineScope> scope,
      Provider<TournamentDataSource> tournamentDataSource,
      Provider<TournamentListRepository> tournamentListRepository) {
    return new TournamentFactory2(scope, tournamentDataSource, tournamentListRepository);
  }

  /**
   * The result comes from provideTournamentListRepository. Arguments follow that method's order:
   * scope, data source, list repository.
   */
  public static TournamentRepository combine(AppCoroutineScope appScope, TournamentDataSource dataSource,
      TournamentListRepository listRepository) {
    return Preconditions.checkNotNull(TournamentsRepositoryModule.INSTANCE.provideTournamentListRepository(appScope, dataSource, listRepository));
  }

  @Override
  public TournamentRepository get() {
    // Each get() resolves all three providers in field order and calls the module again, so this
    // factory shares no instance across calls.
    return combine(scope.get(), tournamentDataSource.get(), tournamentListRepository.get());
  }
}
