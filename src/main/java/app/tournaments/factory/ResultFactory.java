/*
 * Offers a single static create that passes an AccountManager, a CurrentTournamentStore and a
 * TournamentParticipantSubscription to TournamentsModule.provideTournamentPositionTracker,
 * returning a TournamentPositionPresenter.
 */
package app.tournaments.factory;

import RenbeTo.AccountManager;
import app.tournament.TournamentPositionPresenter;
import app.tournament4.CurrentTournamentStore;
import app.tournament4.TournamentParticipantSubscription;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultFactory {
	/**
	 * Takes ready objects rather than providers. A null module result throws NullPointerException.
	 */
	public static TournamentPositionPresenter create(AccountManager accountManager, CurrentTournamentStore currentTournamentStore, TournamentParticipantSubscription tournamentParticipantSubscription) {
		return Preconditions.checkNotNullFromProvides(TournamentsModule.INSTANCE.provideTournamentPositionTracker(accountManager, currentTournamentStore, tournamentParticipantSubscription));
	}

}
