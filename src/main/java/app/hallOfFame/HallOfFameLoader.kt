package app.hallOfFame

import app.trading.lifecycle.TradingLifecycleObserver
import availability.MisaRexAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/** Preloads the Hall of Fame each time it becomes available to the user. */
class HallOfFameLoader(
    private val scope: CoroutineScope,
    private val hallOfFamePreloader: HallOfFameSyncWorker,
    private val elraRenAvailabilityUsecase: MisaRexAvailability,
) : TradingLifecycleObserver {
    private var job: Job? = null

    fun start(): Job = scope.launch {
        elraRenAvailabilityUsecase.misaRexFlow.filter { it }.collect { hallOfFamePreloader.syncHallOfFame() }
    }

    // a trading lifecycle task: syncs while the trade room is shown
    override fun onResume() {
        job?.cancel()
        job = start()
    }

    override fun onStop() {
        job?.cancel()
    }
}
