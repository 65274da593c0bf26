package app.tournaments.factory;

import app.phoenix.socket.PhoenixSocketConnection;
import app.tournament4.TournamentParticipantSubscription;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;

public final class TournamentParticipantSubscriptionFactory implements z9Dv4niie8ki<TournamentParticipantSubscription> {
	/**
	 * Each call asks the module again; the connection is passed straight through and nothing is
	 * cached here.
	 */
	public static TournamentParticipantSubscription create(PhoenixSocketConnection phoenixSocketConnection) {
		return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TournamentsModule.instance.provideTournamentUserPositionObserver(phoenixSocketConnection));
	}

}
