package app.tournaments.factory;

import app.tournament4.TournamentListRepository;
import app.tournament4.TournamentRepository;
import CoroutineModels.AppScope;
import com.mimenex.trading.modules.tournaments.TournamentDataSource;

/**
 * Builds a TournamentRepository from an app scope, a data source and a TournamentListRepository,
 * each drawn from its own provider.
 */
public final class TournamentFactory2 implements ProviderUtils.Factory2<TournamentRepository> {
  private final ProviderUtils.InstanceProvider<AppScope> scope;

  private final ProviderUtils.InstanceProvider<TournamentDataSource> tournamentDataSource;

  private final ProviderUtils.InstanceProvider<TournamentListRepository> tournamentListRepository;

  private TournamentFactory2(ProviderUtils.InstanceProvider<AppScope> scope,
      ProviderUtils.InstanceProvider<TournamentDataSource> tournamentDataSource,
      ProviderUtils.InstanceProvider<TournamentListRepository> tournamentListRepository) {
    this.scope = scope;
    this.tournamentDataSource = tournamentDataSource;
    this.tournamentListRepository = tournamentListRepository;
  }

  public static TournamentFactory2 create(ProviderUtils.InstanceProvider<AppScope> scope,
      ProviderUtils.InstanceProvider<TournamentDataSource> tournamentDataSource,
      ProviderUtils.InstanceProvider<TournamentListRepository> tournamentListRepository) {
    return new TournamentFactory2(scope, tournamentDataSource, tournamentListRepository);
  }

  /**
   * The result comes from provideTournamentListRepository. Arguments follow that method's order:
   * scope, data source, list repository.
   */
  public static TournamentRepository combine(AppScope appScope, TournamentDataSource dataSource,
      TournamentListRepository listRepository) {
    return ProviderUtils.ProvisionChecks.checkNotNull(TournamentsRepositoryModule.INSTANCE.provideTournamentListRepository(appScope, dataSource, listRepository));
  }

  @Override
  public TournamentRepository get() {
    // Each get() resolves all three providers in field order and calls the module again, so this
    // factory shares no instance across calls.
    return combine(scope.get(), tournamentDataSource.get(), tournamentListRepository.get());
  }
}
