/*
 * Produces a TournamentLeaderboardFeed by passing a PhoenixRequestSender and a
 * PhoenixSocketConnection to TournamentsPresentationModule.provideTournamentSocketRepository. The
 * create method stores both providers, and get resolves them in that order at call time. The
 * static provideOrder makes the module call and applies Dagger's null check.
 */
package app.tournaments.factory;

import app.phoenix.socket.PhoenixRequestSender;
import app.phoenix.socket.PhoenixSocketConnection;
import app.tournament4.TournamentLeaderboardFeed;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderFactory implements Factory<TournamentLeaderboardFeed> {
	/**
	 * marketProvider holds the PhoenixRequestSender provider and priceProvider holds the socket
	 * connection provider, so match them by type when editing.
	 */
	private final Provider<PhoenixRequestSender> marketProvider;
	private final Provider<PhoenixSocketConnection> priceProvider;

	private OrderFactory(Provider<PhoenixRequestSender> provider, Provider<PhoenixSocketConnection> provider2) {
		this.marketProvider = provider;
		this.priceProvider = provider2;
	}

	public static OrderFactory create(Provider<PhoenixRequestSender> provider, Provider<PhoenixSocketConnection> provider2) {
		return new OrderFactory(provider, provider2);
	}

	/**
	 * Rejects a null module result with a NullPointerException.
	 */
	public static TournamentLeaderboardFeed provideOrder(PhoenixRequestSender phoenixRequestSender, PhoenixSocketConnection phoenixSocketConnection) {
		return Preconditions.checkNotNullFromProvides(TournamentsPresentationModule.INSTANCE.provideTournamentSocketRepository(phoenixRequestSender, phoenixSocketConnection));
	}

	@Override
	public TournamentLeaderboardFeed get() {
		return provideOrder(this.marketProvider.get(), this.priceProvider.get());
	}
}
