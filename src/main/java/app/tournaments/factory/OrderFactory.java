package app.tournaments.factory;

import app.phoenix.socket.PhoenixRequestSender;
import app.phoenix.socket.PhoenixSocketConnection;
import app.tournament4.TournamentLeaderboardFeed;
import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;

/**
 * Keeps the request sender and socket connection providers, reading neither until get() runs.
 */
public final class OrderFactory implements z9Dv4niie8ki<TournamentLeaderboardFeed> {
	private final EXYIxBJ7Qk2YhMoqh<PhoenixRequestSender> marketProvider;
	private final EXYIxBJ7Qk2YhMoqh<PhoenixSocketConnection> priceProvider;

	private OrderFactory(EXYIxBJ7Qk2YhMoqh<PhoenixRequestSender> provider, EXYIxBJ7Qk2YhMoqh<PhoenixSocketConnection> provider2) {
		this.marketProvider = provider;
		this.priceProvider = provider2;
	}

	public static OrderFactory create(EXYIxBJ7Qk2YhMoqh<PhoenixRequestSender> provider, EXYIxBJ7Qk2YhMoqh<PhoenixSocketConnection> provider2) {
		return new OrderFactory(provider, provider2);
	}

	/**
	 * Static, so callers holding both instances can skip the providers; both go straight to
	 * TournamentsPresentationModule.
	 */
	public static TournamentLeaderboardFeed provideOrder(PhoenixRequestSender phoenixRequestSender, PhoenixSocketConnection phoenixSocketConnection) {
		return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TournamentsPresentationModule.INSTANCE.provideTournamentSocketRepository(phoenixRequestSender, phoenixSocketConnection));
	}

	@Override
	public TournamentLeaderboardFeed get() {
		// Both providers are called again on every get(), sender first, matching provideOrder.
		return provideOrder(this.marketProvider.get(), this.priceProvider.get());
	}
}
