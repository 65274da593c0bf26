package app.tournaments.factory;

import app.tournament2.TournamentParticipationMapper;
import app.tournament2.TournamentStatusMapper;
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;

public final class TournamentFactory implements z9Dv4niie8ki<TournamentStatusMapper> {
	/**
	 * Static only; the mapper and time calculator go straight to the module, and this class keeps
	 * nothing between calls.
	 */
	public static TournamentStatusMapper createTournament(TournamentParticipationMapper tournamentParticipationMapper, TournamentTimeCalculator tournamentTimeCalculator) {
		return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TournamentsModule.instance.provideTournamentParticipation(tournamentParticipationMapper, tournamentTimeCalculator));
	}

}
