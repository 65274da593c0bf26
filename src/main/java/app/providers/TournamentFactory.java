/*
 * Static-only helper that passes a scope, an AccountManager, a NavigationController and a
 * TournamentFetcher unchanged to AppFactoryModule.provideTournamentStatusController. It returns
 * the TournamentStatusPresenter and throws NullPointerException if that is null.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.drawingtools.TournamentStatusPresenter;
import com.mimenex.trading.modules.tournaments.TournamentFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import app.fullscreen.NavigationController;

public final class TournamentFactory {
    public static TournamentStatusPresenter create(CoroutineScope scope, AccountManager accountManager, NavigationController navigationController, TournamentFetcher tournamentFetcher) {
        return Preconditions.checkNotNull(AppFactoryModule.INSTANCE.provideTournamentStatusController(scope, accountManager, navigationController, tournamentFetcher));
    }
}
