/*
 * Builds a TournamentParticipationMapper for Dagger by pulling a Context, MoneyFormatter,
 * CountdownFormatter and CurrencyManager from their providers and passing them to
 * TournamentsModule.INSTANCE.provideTournamentParticipationMapper. The instance method get
 * resolves the four providers on each call and forwards them to the static provideTournament.
 * Callers that already hold the four values can call provideTournament directly to build the
 * mapper.
 */
package app.tournaments.factory;

import android.content.Context;
import app.currency.CurrencyManager;
import app.datetime.CountdownFormatter;
import app.money.MoneyFormatter;
import app.tournament2.TournamentParticipationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for TournamentParticipationMapper instances, built from a context,
 * a money formatter, a countdown formatter and a currency manager.
 */
public final class TournamentContextFactory implements Factory<TournamentParticipationMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<CountdownFormatter> countdownFormatterProvider;

  private final Provider<CurrencyManager> currencyManagerProvider;

  private TournamentContextFactory(Provider<Context> contextProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<CountdownFormatter> countdownFormatterProvider,
      Provider<CurrencyManager> currencyManagerProvider) {
    this.contextProvider = contextProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.countdownFormatterProvider = countdownFormatterProvider;
    this.currencyManagerProvider = currencyManagerProvider;
  }

  public static TournamentParticipationMapper provideTournament(Context context,
      MoneyFormatter moneyFormatter, CountdownFormatter countdownFormatter,
      CurrencyManager currencyManager) {
    // The module's result passes through checkNotNullFromProvides, so a null mapper fails here
    // with NullPointerException rather than being injected. The argument order matches the module
    // method's parameters.
    return Preconditions.checkNotNullFromProvides(TournamentsModule.INSTANCE.provideTournamentParticipationMapper(context, moneyFormatter, countdownFormatter, currencyManager));
  }

  @Override
  public TournamentParticipationMapper get() {
    return provideTournament(contextProvider.get(), moneyFormatterProvider.get(), countdownFormatterProvider.get(), currencyManagerProvider.get());
  }
}
