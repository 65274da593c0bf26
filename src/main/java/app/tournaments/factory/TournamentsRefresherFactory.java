/*
 * Static helper that builds a TournamentsRefresher from a TournamentsLoader and a
 * TournamentRepository through TournamentsModule.provideTournamentsPresenter. It throws
 * NullPointerException on a null result.
 */
package app.tournaments.factory;

import app.tournament4.TournamentsLoader;
import app.tournament4.TournamentRepository;
import app.tournaments.TournamentsRefresher;
import dagger.internal.Preconditions;

public final class TournamentsRefresherFactory {
  public static TournamentsRefresher create(TournamentsLoader tournamentListRepository,
      TournamentRepository tournamentRepository) {
    return Preconditions.checkNotNull(TournamentsModule.INSTANCE.provideTournamentsPresenter(tournamentListRepository, tournamentRepository));
  }
}
