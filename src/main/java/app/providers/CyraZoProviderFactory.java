/*
 * Builds a ModalSequenceRunner from a TournamentStatusPresenter, a HallOfFameModalPresenter and a
 * CyraZoService through AppFactoryModule.INSTANCE.provideTournamentFinishNotifier. The class keeps
 * no state and does not implement Factory, so callers pass all three dependencies directly.
 */
package app.providers;

import app.drawingtools.ModalSequenceRunner;
import app.drawingtools.TournamentStatusPresenter;
import app.hallOfFame.tracking.HallOfFameModalPresenter;
import com.mimenex.trading.modules.cyraZo.CyraZoService;
import dagger.internal.Preconditions;

public final class CyraZoProviderFactory {
    public static ModalSequenceRunner provide(TournamentStatusPresenter tournamentStatusPresenter, HallOfFameModalPresenter hallOfFameModalPresenter, CyraZoService cyraZoService) {
        return Preconditions.checkNotNullFromProvides(AppFactoryModule.INSTANCE.provideTournamentFinishNotifier(tournamentStatusPresenter, hallOfFameModalPresenter, cyraZoService));
    }
}
