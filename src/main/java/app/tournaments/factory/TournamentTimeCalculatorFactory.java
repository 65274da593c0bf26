package app.tournaments.factory;

import app.core2.ServerTimeProvider;
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator;

public final class TournamentTimeCalculatorFactory implements ProviderUtils.Factory2<TournamentTimeCalculator> {
  private final ProviderUtils.InstanceProvider<ServerTimeProvider> provider;

  private TournamentTimeCalculatorFactory(ProviderUtils.InstanceProvider<ServerTimeProvider> provider) {
    this.provider = provider;
  }

  public static TournamentTimeCalculatorFactory create(
      ProviderUtils.InstanceProvider<ServerTimeProvider> provider) {
    return new TournamentTimeCalculatorFactory(provider);
  }

  /**
   * The calculator is built by provideTournamentTimelineStatusHelper from the given
   * ServerTimeProvider, then passed through checkNotNull.
   */
  public static TournamentTimeCalculator wrap(ServerTimeProvider serverTimeProvider) {
    return ProviderUtils.ProvisionChecks.checkNotNull(TournamentsModule.INSTANCE.provideTournamentTimelineStatusHelper(serverTimeProvider));
  }

  @Override
  public TournamentTimeCalculator get() {
    // Each get() looks up the ServerTimeProvider and calls the module again. The factory itself
    // holds no calculator.
    return wrap(provider.get());
  }
}
