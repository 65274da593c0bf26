package app.providers;

import app.drawingtools.ModalSequenceRunner;
import app.drawingtools.TournamentStatusPresenter;
import app.hallOfFame.tracking.HallOfFameModalPresenter;
import com.mimenex.trading.modules.cyraZo.CyraZoService;

public final class CyraZoProviderFactory implements
        Providers.Factory2<ModalSequenceRunner> {
    /**
     * All three inputs arrive already resolved. The result comes from
     * createTournamentFinishNotifier and is passed through Providers.Wrappers.of.
     */
    public static ModalSequenceRunner provide(TournamentStatusPresenter tournamentStatusPresenter, HallOfFameModalPresenter hallOfFameModalPresenter, CyraZoService cyraZoService) {
        return Providers.Wrappers.of(AppFactoryModule.instance.createTournamentFinishNotifier(tournamentStatusPresenter, hallOfFameModalPresenter, cyraZoService));
    }
}
