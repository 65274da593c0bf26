/*
 * Exposes one static method that builds a RebuyButtonViewModel by delegating to
 * TournamentsModule.provideTournamentViewModel. Its inputs are the tournament store, the currency
 * and account managers, the navigation controller and the tournament event tracker.
 */
package app.tournaments.factory;

import RenbeTo.AccountManager;
import app.currency.CurrencyManager;
import app.fullscreen.NavigationController;
import app.tournament.rebuy.RebuyButtonViewModel;
import app.tournament4.CurrentTournamentStore;
import com.mimenex.trading.common.analitycs.TournamentEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsEventFactory {
  public static RebuyButtonViewModel create(CurrentTournamentStore tournamentStore, CurrencyManager currencyManager,
      AccountManager accountManager, NavigationController navigationController, TournamentEvents tournamentEvents) {
    // checkNotNull throws NullPointerException if the module returns null, so callers never
    // receive null here.
    return Preconditions.checkNotNull(TournamentsModule.INSTANCE.provideTournamentViewModel(tournamentStore, currencyManager, accountManager, navigationController, tournamentEvents));
  }
}
