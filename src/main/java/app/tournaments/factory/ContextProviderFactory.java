/*
 * Static helper that builds a TournamentFinishMapper from a Context, a MoneyFormatter and a
 * CurrencyManager through TournamentsModule.provideBalanceFormatter. It throws
 * NullPointerException instead of returning a null result.
 */
package app.tournaments.factory;

import android.content.Context;
import app.money.MoneyFormatter;
import app.currency.CurrencyManager;
import ui.tournament.TournamentFinishMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory {
  public static TournamentFinishMapper create(Context context, MoneyFormatter moneyFormatter,
      CurrencyManager currencyManager) {
    return Preconditions.checkNotNull(TournamentsModule.INSTANCE.provideBalanceFormatter(context, moneyFormatter, currencyManager));
  }
}
