package app.tournaments.factory;

import RenbeTo.AccountManager;
import app.tournament.TournamentPositionPresenter;
import app.tournament4.CurrentTournamentStore;
import app.tournament4.TournamentParticipantSubscription;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;

/**
 * Only the static create is shown. This class holds no state, so every call goes back to the
 * module.
 */
public final class ResultFactory implements z9Dv4niie8ki<TournamentPositionPresenter> {
	public static TournamentPositionPresenter create(AccountManager accountManager, CurrentTournamentStore currentTournamentStore, TournamentParticipantSubscription tournamentParticipantSubscription) {
		return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TournamentsModule.instance.provideTournamentPositionTracker(accountManager, currentTournamentStore, tournamentParticipantSubscription));
	}

}
