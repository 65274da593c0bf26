/*
 * Wraps TournamentsModule.provideTournamentUserPositionObserver: create passes a
 * PhoenixSocketConnection through and returns the resulting TournamentParticipantSubscription,
 * throwing NullPointerException if the module returns null.
 */
package app.tournaments.factory;

import app.phoenix.socket.PhoenixSocketConnection;
import app.tournament4.TournamentParticipantSubscription;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentParticipantSubscriptionFactory {
	public static TournamentParticipantSubscription create(PhoenixSocketConnection phoenixSocketConnection) {
		return Preconditions.checkNotNullFromProvides(TournamentsModule.INSTANCE.provideTournamentUserPositionObserver(phoenixSocketConnection));
	}

}
