/*
 * Drives the marathon screen: creating the store starts a collector that maps each new, distinct
 * marathon event to UI state, selects that event and then waits for the current stage to end
 * before refreshing stage data. The refresh is two chained launches: progress is synced first, and
 * stage updates are watched only after that launch completes. User actions read the current state
 * with requireData, send an analytics event, and then call the use case or open a screen or tab.
 * Socket events, once observeSocketUpdates is called, trigger the same refresh, and cancelStageJob
 * stops that collection. The job and scorePending fields are the only mutable state kept here.
 */
package app.marathon2

import reporting.ErrorReporter
import androidx.lifecycle.ViewModel
import app.state.ScopeOwner
import app.core2.ServerTimeProvider
import app.store.Result2
import app.flow.reduce.createStore
import app.marathon.MarathonState
import app.marathon.MarathonStateFactory
import app.marathon.MarathonUiState
import app.sheet.SheetController
import app.store.requireData
import app.tabs.TabNavigationController
import app.navigation.TabType
import app.marathon.leaderboard.MarathonLeaderboardFragmentScreen
import com.mimenex.trading.common.analitycs.TournamentAnalytics
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.analyticsName
import com.mimenex.trading.data.types.marathon.getRemainingTimeToNextStage
import com.mimenex.trading.modules.info.InfoScreen
import com.mimenex.trading.modules.marathon.MarathonEventFlowProvider
import com.mimenex.trading.modules.marathon.WebHostUrlOpener
import com.mimenex.trading.modules.marathon.lootboxes.main.MarathonLootboxesScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class MarathonViewModel2(
    private val uiStateMapper: MarathonStateFactory,
    private val serverTimeProvider: ServerTimeProvider,
    private val marathonUseCase: MarathonViewModel,
    private val marathonLandingLauncher: WebHostUrlOpener,
    private val marathonInfoProvider: MarathonInfoProvider,
    private val tabNavigationController: TabNavigationController,
    private val sheetController: SheetController,
    private val marathonSocketObserver: MarathonEventFlowProvider,
    private val marathonAnalytics: TournamentAnalytics,
) : ViewModel(), ScopeOwner<Result2<MarathonState>, Nothing> {

    /**
     * Any throwable passed to this handler is logged to ErrorReporter.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        ErrorReporter.log(throwable)
    }

    private val stateFlow = createStore(this, exceptionHandler) {
        observeMarathonStages()
    }

    override val uiState get() = stateFlow
    private var job: Job? = null
    /**
     * Starts true and becomes false after the first reportScoreOnce call, so the section-open
     * event is sent at most once per ViewModel instance.
     */
    private var scorePending = true

    private fun reportScoreOnce(marathonName: String, userScore: Long?) {
        if (!scorePending) return
        marathonAnalytics.trackSectionOpen(marathonName, userScore)
        scorePending = false
    }

    // Waits until the current stage is over and then refreshes the stage data.
    private suspend fun scheduleNextStage(marathonEvent: MarathonEvent) {
        // The extra refreshInterval makes the refresh start one second after the stage boundary.
        // For example, 30 seconds left gives a 31 second wait.
        val nextStageDelay = marathonEvent.getRemainingTimeToNextStage(serverTimeProvider.serverTimeMs) + refreshInterval
        delay(nextStageDelay)
        startCountdown()
    }

    /**
     * The join click is tracked and the event is fetched by its id. syncStageProgress is launched
     * in invokeOnCompletion, so it runs whenever the first launch finishes, whether it completes,
     * fails or is cancelled.
     */
    private fun openMarathon() {
        launchIn {
            val currentState = state.requireData()
            marathonAnalytics.trackTournamentJoinClick(marathonName = currentState.marathonEvent.analyticsName(),
                stageName = currentState.currentStage.name)
            awaitStateSettled()
            marathonUseCase.fetchEvent(currentState.marathonEvent.id)
        }.invokeOnCompletion {
            launchIn {
                marathonUseCase.syncStageProgress()
            }
        }
    }

    /**
     * watchStageUpdates starts only after the sync launch has finished, for any reason, so the two
     * steps never overlap within one call.
     */
    fun startCountdown() {
        launchIn {
            awaitStateSettled()
            marathonUseCase.syncStageProgress()
        }.invokeOnCompletion {
            launchIn {
                marathonUseCase.watchStageUpdates()
            }
        }
    }

    private fun observeMarathonStages() {
        launchIn {
            marathonUseCase.events.filterNotNull()
                .distinctUntilChanged()
                .collectLatest { marathonEvent ->
                    setState(uiStateMapper.map(marathonEvent))
                    marathonUseCase.selectEvent(marathonEvent.id)
                    scheduleNextStage(marathonEvent)
                }
        }
    }

    fun onInfoEndButtonClick() {
        launchIn {
            tabNavigationController.selectTab(TabType.DASHBOARD)
        }
    }

    fun showStageInfo() {
        launchIn {
            marathonAnalytics.trackAboutClick(state.requireData().currentStage.name)
            marathonLandingLauncher.openWebHost()
        }
    }

    fun observeSocketUpdates() {
        // Each socket emission restarts the refresh sequence, whatever the event holds.
        job = launchIn {
            marathonSocketObserver.marathonEvents().collect {
                startCountdown()
            }
        }
    }

    fun onButtonClick(
        buttonState: MarathonUiState.MarathonButtonState,
    ) {
        when (buttonState) {
            MarathonUiState.MarathonButtonState.JOIN -> {
                openMarathon()
            }

            // Clicks while loading are ignored.
            MarathonUiState.MarathonButtonState.LOADING -> {
            }
        }
    }

    /**
     * Exposes the same clock that is used to compute stage delays.
     */
    fun serverTime(): Long = serverTimeProvider.serverTimeMs

    fun openInfoSheetInternal() {
        // The sheet body is whatever marathonInfoProvider.getInfo() returns at the moment of the
        // call.
        sheetController.showScreen(
            InfoScreen(
                "",
                marathonInfoProvider.getInfo(),
            )
        )
    }

    fun getUiStateMapper() = uiStateMapper

    fun currentStageOpen() {
        launchIn {
            val currentStage = state.requireData().currentStage
            // The place is null when the stage has no progress. The analytics call runs before the
            // switch to Main, and only the screen push happens there.
            marathonAnalytics.trackShowTopClick(currentStage.name, currentStage.progress?.place)
            withContext(Dispatchers.Main) {
                tabNavigationController.addScreen(MarathonLeaderboardFragmentScreen())
            }
        }
    }

    companion object {
        private val refreshInterval = 1.seconds
    }

    /**
     * This only stops the socket collection started by observeSocketUpdates. The timer in
     * observeMarathonStages keeps running.
     */
    fun cancelStageJob() {
        job?.cancel()
    }

    fun addPoints(points: Long) {
        launchIn {
            // The points argument reaches only this analytics call, and only on the first
            // addPoints. The screen uses the score from the state instead, or 0 when the stage has
            // no progress.
            reportScoreOnce(state.requireData().marathonEvent.analyticsName(), points)
            // "Party favors": the lootboxes bought with the current stage's score
            val data = state.requireData()
            withContext(Dispatchers.Main) {
                tabNavigationController.addScreen(
                    MarathonLootboxesScreen(data.marathonEvent.id, data.currentStage.id, data.currentStage.progress?.score ?: 0L)
                )
            }
        }
    }
}
