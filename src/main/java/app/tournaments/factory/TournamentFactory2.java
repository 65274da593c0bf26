/*
 * Builds the TournamentRepository from a coroutine scope, a TournamentsStorage and a
 * TournamentsLoader through TournamentsRepositoryModule.provideTournamentListRepository. The
 * loader input has the same type that SingleProviderFactory provides, so in this package the API
 * services feed the loader and the loader feeds this repository. The repository is in turn one of
 * the two inputs to TournamentsRefresherFactory.
 */
package app.tournaments.factory;

import app.tournament4.TournamentsLoader;
import app.tournament4.TournamentRepository;
import app.coroutines.AppCoroutineScope;
import com.mimenex.trading.modules.tournaments.TournamentsStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a TournamentRepository from an app scope, a data source and a TournamentsLoader,
 * each drawn from its own provider.
 */
public final class TournamentFactory2 implements Factory<TournamentRepository> {
  /**
   * Supplies the coroutine scope, which is passed first to the module.
   */
  private final Provider<AppCoroutineScope> scope;

  private final Provider<TournamentsStorage> tournamentDataSource;

  /**
   * Supplies the TournamentsLoader, the third module argument.
   */
  private final Provider<TournamentsLoader> tournamentListRepository;

  private TournamentFactory2(Provider<AppCoroutineScope> scope,
      Provider<TournamentsStorage> tournamentDataSource,
      Provider<TournamentsLoader> tournamentListRepository) {
    this.scope = scope;
    this.tournamentDataSource = tournamentDataSource;
    this.tournamentListRepository = tournamentListRepository;
  }

  public static TournamentFactory2 create(Provider<AppCoroutineScope> scope,
      Provider<TournamentsStorage> tournamentDataSource,
      Provider<TournamentsLoader> tournamentListRepository) {
    return new TournamentFactory2(scope, tournamentDataSource, tournamentListRepository);
  }

  public static TournamentRepository combine(AppCoroutineScope appScope, TournamentsStorage dataSource,
      TournamentsLoader listRepository) {
    return Preconditions.checkNotNull(TournamentsRepositoryModule.INSTANCE.provideTournamentListRepository(appScope, dataSource, listRepository));
  }

  @Override
  public TournamentRepository get() {
    // Providers are resolved in the same order as the module parameters: scope, storage, then
    // loader. Nothing is cached, so each call returns whatever the module builds from freshly
    // drawn inputs.
    return combine(scope.get(), tournamentDataSource.get(), tournamentListRepository.get());
  }
}
