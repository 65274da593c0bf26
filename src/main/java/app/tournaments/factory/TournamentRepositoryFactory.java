/*
 * Static helper that assembles a TournamentRegistrationMapper through
 * TournamentsModule.provideTournamentListAdapter. It takes six collaborators: Context,
 * ImageLoader, MoneyFormatter, CurrencyManager, TournamentBenefitChecker and AccountManager.
 */
package app.tournaments.factory;

import android.content.Context;
import RenbeTo.AccountManager;
import app.asset.ImageLoader;
import app.currency.CurrencyManager;
import app.money.MoneyFormatter;
import app.tournaments.TournamentRegistrationMapper;
import com.mimenex.trading.modules.tournaments.TournamentBenefitChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentRepositoryFactory {
  public static TournamentRegistrationMapper create(Context context, ImageLoader imageLoader,
      MoneyFormatter moneyFormatter, CurrencyManager currencyManager,
      TournamentBenefitChecker tournamentBenefitChecker,
      AccountManager accountManager) {
    // Arguments keep the module's parameter order. checkNotNull turns a null result into a
    // NullPointerException rather than passing it on.
    return Preconditions.checkNotNull(TournamentsModule.INSTANCE.provideTournamentListAdapter(context, imageLoader, moneyFormatter, currencyManager, tournamentBenefitChecker, accountManager));
  }
}
