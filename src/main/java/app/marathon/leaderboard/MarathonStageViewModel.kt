/*
 * Keeps an Orbit store of leaderboard state and reloads it for a remembered top and around window.
 * On store creation it collects marathon events and, for each, waits until the next stage before
 * reloading. A reload first emits Loading with the prior data, then fetches the leaderboard and
 * emits Success with current stage details. Socket stage-info events also trigger reloads while
 * observeAdditionalInfo's job runs.
 */
package app.marathon.leaderboard

import androidx.lifecycle.ViewModel
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.getRemainingTimeToNextStage
import com.mimenex.trading.data.types.marathon.isFinalType
import com.mimenex.trading.modules.marathon.MarathonEventFlowProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collectLatest
import marathon.leaderboard.MarathonLeaderboardMapper
import marathon.leaderboard.MarathonLeaderboardState
import org.orbitmvi.orbit.ContainerHost
import app.flow.reduce.createStore
import app.store.Result2
import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import app.marathon2.MarathonViewModel

class MarathonStageViewModel(
    val uiStateMapper: MarathonLeaderboardMapper,
    private val serverTimeProvider: ServerTimeProvider,
    private val systemTimeProvider: SystemTimeProvider,
    private val marathonUseCase: MarathonViewModel,
    private val marathonSocketObserver: MarathonEventFlowProvider
) : ViewModel(), ContainerHost<Result2<MarathonLeaderboardState>, Nothing> {

    /**
     * Last requested window, reused by timed and socket reloads; both are 0 until updateState is
     * first called.
     */
    private var topPlace: Int = 0
    private var aroundPlace: Int = 0

    override val container = createStore(this) { observeMarathonEvents() }

    private fun observeMarathonEvents() {
        intent {
            // With collectLatest, a newer event cancels the pending delay of an older one, so only
            // the latest event's stage timing leads to a reload.
            marathonUseCase.events
                .filterNotNull()
                .collectLatest { handleMarathonEvent(it) }
        }
    }

    // Waits until the next stage starts, then reloads the leaderboard.
    private suspend fun handleMarathonEvent(marathonEvent: MarathonEvent) {
        val remainingTimeToNextStage = marathonEvent.getRemainingTimeToNextStage(
            serverTimeProvider.getServerTimeMs()
        )
        delay(remainingTimeToNextStage)
        updateState(topPlace, aroundPlace)
    }

    fun updateState(top: Int, around: Int) {
        topPlace = top
        aroundPlace = around
        intent {
            // Passing state.data keeps the previous leaderboard available while the new one loads.
            reduce { Result2.Loading(state.data) }
            val leaderboard = marathonUseCase.getLeaderboard(top, around)
            reduce {
                // The stage is read after the leaderboard fetch, so prizes and the final flag
                // reflect the stage at reload time.
                val stage = marathonUseCase.getCurrentStage()
                Result2.Success(
                    MarathonLeaderboardState(
                        systemTimeProvider.getCurrentTimeMs(),
                        marathonUseCase.getUserIdText(),
                        stage.isFinalType(),
                        stage.prizes,
                        leaderboard
                    )
                )
            }
        }
    }

    private var timerJob: Job? = null
    fun observeAdditionalInfo() {
        timerJob = intent {
            // The event's content is ignored; each one just reloads the stored window.
            marathonSocketObserver.stageInfoEvents().collect { event ->
                updateState(topPlace, aroundPlace)
            }
        }
    }

    fun cancelTimer() {
        // Only the socket reloads stop; the timed event observation started with the store keeps
        // running.
        timerJob?.cancel()
    }

    fun setStagePosition(top: Int, around: Int) {
        updateState(top, around)
    }
}
