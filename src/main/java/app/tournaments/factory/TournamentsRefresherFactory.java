package app.tournaments.factory;

import app.tournament4.TournamentListRepository;
import app.tournament4.TournamentRepository;
import app.tournaments.TournamentsRefresher;

public final class TournamentsRefresherFactory implements ProviderUtils.Factory2<TournamentsRefresher> {
  /**
   * Passes both repositories, list repository first, to provideTournamentsPresenter and returns
   * its checked result as the refresher.
   */
  public static TournamentsRefresher create(TournamentListRepository tournamentListRepository,
      TournamentRepository tournamentRepository) {
    return ProviderUtils.ProvisionChecks.checkNotNull(TournamentsModule.INSTANCE.provideTournamentsPresenter(tournamentListRepository, tournamentRepository));
  }
}
