/*
 * Provides a TournamentTimeCalculator that TournamentsModule.provideTournamentTimelineStatusHelper
 * builds from a ServerTimeProvider. The static builder here is named wrap rather than combine, and
 * get() forwards to it after reading the provider.
 */
package app.tournaments.factory;

import app.core2.ServerTimeProvider;
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentTimeCalculatorFactory implements Factory<TournamentTimeCalculator> {
  private final Provider<ServerTimeProvider> provider;

  private TournamentTimeCalculatorFactory(Provider<ServerTimeProvider> provider) {
    this.provider = provider;
  }

  public static TournamentTimeCalculatorFactory create(
      Provider<ServerTimeProvider> provider) {
    return new TournamentTimeCalculatorFactory(provider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static TournamentTimeCalculator wrap(ServerTimeProvider serverTimeProvider) {
    return Preconditions.checkNotNull(TournamentsModule.INSTANCE.provideTournamentTimelineStatusHelper(serverTimeProvider));
  }

  @Override
  public TournamentTimeCalculator get() {
    return wrap(provider.get());
  }
}
