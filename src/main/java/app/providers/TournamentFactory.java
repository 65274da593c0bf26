package app.providers;

import RenbeTo.AccountManager;
import app.drawingtools.TournamentStatusPresenter;
import app.fullscreen.FullscreenControllers;
import com.mimenex.trading.modules.tournaments.TournamentFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentFactory implements Factory<TournamentStatusPresenter> {
    /**
     * Unlike the other create methods, this one returns the built presenter, not a factory.
     * Callers supply all four dependencies directly.
     */
    public static TournamentStatusPresenter create(CoroutineModels.CoroutineScope scope, AccountManager accountManager, FullscreenControllers.NavigationController navigationController, TournamentFetcher tournamentFetcher) {
        return Preconditions.checkNotNull(AppFactoryModule.instance.createTournamentStatusController(scope, accountManager, navigationController, tournamentFetcher));
    }
}
