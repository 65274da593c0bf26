/*
 * The static createTournament passes a TournamentParticipationMapper and a
 * TournamentTimeCalculator to TournamentsModule.provideTournamentParticipation and returns the
 * TournamentStatusProvider it builds. It fails with NullPointerException if that result is null.
 */
package app.tournaments.factory;

import app.tournament2.TournamentParticipationMapper;
import tournament.TournamentStatusProvider;
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator;
import dagger.internal.Preconditions;

public final class TournamentFactory {
	public static TournamentStatusProvider createTournament(TournamentParticipationMapper tournamentParticipationMapper, TournamentTimeCalculator tournamentTimeCalculator) {
		return Preconditions.checkNotNullFromProvides(TournamentsModule.INSTANCE.provideTournamentParticipation(tournamentParticipationMapper, tournamentTimeCalculator));
	}

}
