/*
 * Starts and stops three modal-related services together. showAll registers the tournament
 * presenter, launches the hall of fame observer and starts the unseen-assets refresh. hideAll
 * undoes each of these in the same order.
 */
package app.drawingtools

import app.hallOfFame.tracking.HallOfFameModalPresenter
import com.mimenex.trading.modules.cyraZo.CyraZoService

class ModalSequenceRunner(
    private val tournamentFinishUseCase: TournamentStatusPresenter,
    private val hallOfFameModalUseCase: HallOfFameModalPresenter,
    private val cyraZoUnseenAssetsUseCase: CyraZoService
) {

    fun showAll() {
        tournamentFinishUseCase.register()
        hallOfFameModalUseCase.launchModalObserver()
        cyraZoUnseenAssetsUseCase.startRefresh()
    }

    fun hideAll() {
        tournamentFinishUseCase.unregister()
        hallOfFameModalUseCase.cancelCoroutines()
        cyraZoUnseenAssetsUseCase.cancel()
    }
}
