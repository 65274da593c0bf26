/*
 * Supplies a TournamentChangesSubscriber to Dagger, built from a PhoenixSocketConnection by
 * TournamentsModule.INSTANCE.provideTournamentCountdownTimer. get resolves the socket connection
 * on each call and delegates to the static provide.
 */
package app.tournaments.factory;

import app.phoenix.socket.PhoenixSocketConnection;
import com.mimenex.trading.modules.tournaments.TournamentChangesSubscriber;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentProviderFactory implements Factory<TournamentChangesSubscriber> {
  private final Provider<PhoenixSocketConnection> provider;

  private TournamentProviderFactory(Provider<PhoenixSocketConnection> provider) {
    this.provider = provider;
  }

  public static TournamentProviderFactory create(
      Provider<PhoenixSocketConnection> provider) {
    return new TournamentProviderFactory(provider);
  }

  public static TournamentChangesSubscriber provide(PhoenixSocketConnection phoenixSocket) {
    // The module result is checked by checkNotNullFromProvides, which throws NullPointerException
    // on null rather than injecting it.
    return Preconditions.checkNotNullFromProvides(TournamentsModule.INSTANCE.provideTournamentCountdownTimer(phoenixSocket));
  }

  @Override
  public TournamentChangesSubscriber get() {
    return provide(provider.get());
  }
}
