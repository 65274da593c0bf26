package app.tournaments.factory;

import app.tournament2.TournamentParticipationMapper;
import app.tournament2.TournamentStatusMapper;
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentFactory implements Factory<TournamentStatusMapper> {
	/**
	 * Static only; the mapper and time calculator go straight to the module, and this class keeps
	 * nothing between calls.
	 */
	public static TournamentStatusMapper createTournament(TournamentParticipationMapper tournamentParticipationMapper, TournamentTimeCalculator tournamentTimeCalculator) {
		return Preconditions.checkNotNullFromProvides(TournamentsModule.instance.provideTournamentParticipation(tournamentParticipationMapper, tournamentTimeCalculator));
	}

}
