/*
 * Drives the lootbox screen for one marathon stage, keeping a state that holds the score, the
 * lootbox list's load status and the ids of boxes being opened. On creation, the store logs an
 * analytics event, starts merging the sorted lootbox flow with stage progress into state, and
 * triggers a fetch. Opening a box marks its id as loading, calls the use case, maps the prize to
 * an amount and optional code, updates the score and shows a prize sheet. Socket stage-info events
 * can also trigger reloads until the job holding that collection is cancelled.
 */
package app.marathon.stage

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.marathon.lootbox3.LootboxVO
import app.marathon.lootbox3.lowerName
import app.marathon2.MarathonViewModel
import app.sheet.SheetController
import app.store.Result2
import app.marathon.stage.ElleLorUseCase
import appicon.store.createStore
import com.mimenex.trading.common.analitycs.TournamentAnalytics
import com.mimenex.trading.data.types.marathon.MarathonOpenedLootbox
import com.mimenex.trading.modules.marathon.MarathonEventFlowProvider
import com.mimenex.trading.modules.marathon.MarathonRepository
import com.mimenex.trading.modules.marathon.lootboxes.info.SelmeNiaTab
import com.mimenex.trading.modules.marathon.lootboxes.prize.CaldeRiaPrizeScreen
import compose.ext.assistedViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import marathon.lootboxes.MarathonLootboxesEvent
import marathon.lootboxes.MarathonLootboxesMapper
import marathon.lootboxes.MarathonLootboxesState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import viewmodel.factory.AssistedViewModelFactory

/**
 * eventId, stageId and score come from the caller through Factory.create. The remaining
 * dependencies are injected.
 */
class MarathonLootboxesViewModel @AssistedInject constructor(
    @Assisted private val eventId: String,
    @Assisted private val stageId: String,
    @Assisted private val score: Long,
    val uiStateMapper: MarathonLootboxesMapper,
    private val marathonLootboxesUseCase: ElleLorUseCase,
    private val marathonUseCase: MarathonViewModel,
    private val sheetController: SheetController,
    private val marathonRepository: MarathonRepository,
    private val marathonAnalytics: TournamentAnalytics,
    private val marathonSocketObserver: MarathonEventFlowProvider
) : ViewModel(), ContainerHost<MarathonLootboxesState, MarathonLootboxesEvent> {

    /**
     * Null until observeStageInfo runs. It then holds that collection so cancelInfoJob can stop
     * it.
     */
    private var infoJob: Job? = null

    /**
     * Attached to the root coroutine launched in loadLootboxes, so exceptions thrown by
     * fetchLootboxes or selectStage end here.
     */
    private val managerExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    private val managerErrorHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * A getter, so a fresh state is built on each access. It starts as Loading with no data and no
     * loading ids, using the constructor score until stage progress arrives.
     */
    private val initialState
        get() = MarathonLootboxesState(
            score,
            Result2.Loading(),
            loadingLootboxIds = emptySet()
        )

    /**
     * Store errors go to managerErrorHandler, which does nothing with them. Start-up tracks the
     * opening with the initial score, then begins observing and loads the boxes.
     */
    override val container = createStore<MarathonLootboxesState, MarathonLootboxesEvent>(
        initialState = initialState,
        buildSettings = { exceptionHandler = managerErrorHandler },
        onCreate = {
            marathonAnalytics.trackLootboxOpen(score)
            observeLootboxes()
            loadLootboxes()
        }
    )

    /**
     * combine waits for both flows to emit once, then re-emits on each later value from either.
     * Each emission replaces the score with progress.score and wraps the lootboxes in Success.
     * collect does not return while the flows stay active.
     */
    private fun observeLootboxes() {
        intent {
            combine(
                marathonLootboxesUseCase.sortedLootboxes,
                marathonUseCase.getStageProgress(),
                ::Pair
            ).collect { (lootboxes, progress) ->
                reduce {
                    state.copy(
                        score = progress.score,
                        lootboxLoadingState = Result2.Success(lootboxes)
                    )
                }
            }
        }
    }

    /**
     * An extension on Syntax, so the reduce runs inside the caller's intent before openLootbox
     * suspends on the use case. Adding an id already in the set leaves the set unchanged.
     */
    private suspend fun Syntax<MarathonLootboxesState, MarathonLootboxesEvent>.addLoadingId(
        lootboxId: String
    ) {
        reduce {
            state.copy(
                loadingLootboxIds = state.loadingLootboxIds + lootboxId
            )
        }
    }

    /**
     * Starts its own intent because it is called from invokeOnCompletion, outside any intent.
     */
    private fun removeLoadingId(lootboxId: String) {
        intent {
            reduce {
                state.copy(
                    loadingLootboxIds = state.loadingLootboxIds - lootboxId
                )
            }
        }
    }

    fun cancelInfoJob() {
        infoJob?.cancel()
    }

    /**
     * While collecting, any stage-info event reloads the lootboxes. cancelInfoJob stops it.
     */
    fun observeStageInfo() {
        infoJob = intent {
            marathonSocketObserver.stageInfoEvents().collect {
                loadLootboxes()
            }
        }
    }

    fun loadLootboxes() {
        intent {
            reduce {
                // Loading receives the repository's current marathonLootboxes value.
                state.copy(lootboxLoadingState = Result2.Loading(marathonRepository.marathonLootboxes))
            }

            // The fetch is launched in viewModelScope, so this intent ends right after setting
            // Loading. The Success state comes only from the flows combined in observeLootboxes,
            // not from this call.
            viewModelScope.launch(managerExceptionHandler) {
                launch {
                    marathonLootboxesUseCase.fetchLootboxes(eventId = eventId)
                    // Runs only after fetchLootboxes returns. If the fetch throws, selectStage is
                    // skipped.
                    marathonUseCase.selectStage(eventId = eventId, stageId = stageId)
                }
            }
        }
    }

    fun openLootbox(lootboxVO: LootboxVO) {
        val lootboxId = lootboxVO.id

        intent {
            // Logs the score as it stands before the box is opened.
            marathonAnalytics.trackLootboxOpenBox(
                score = state.score,
                lootboxName = lootboxVO.tier.lowerName(),
                price = lootboxVO.price
            )

            addLoadingId(lootboxId)

            val openedLootbox =
                marathonLootboxesUseCase.openLootbox(eventId = eventId, stageId = stageId, boxId = lootboxId)

            // Reduces each prize type to a Long amount plus an optional code. Only DepositBonus
            // carries a code. For example, a DepositBonus with percent 15 yields 15 and its code,
            // while Rft yields usdSum and null.
            val (sum, promoCode) = when (openedLootbox) {
                is MarathonOpenedLootbox.Rft -> openedLootbox.usdSum to null
                is MarathonOpenedLootbox.DepositBonus -> openedLootbox.percent.toLong() to openedLootbox.code
                is MarathonOpenedLootbox.NoDepositBonus -> openedLootbox.usdAmount to null
                is MarathonOpenedLootbox.BenefitCoins -> openedLootbox.amount to null
            }

            // The score from the opening result takes effect at once. A later progress emission in
            // observeLootboxes may overwrite it.
            reduce {
                state.copy(score = openedLootbox.score)
            }

            val prizeScreen = CaldeRiaPrizeScreen(
                amount = sum,
                code = promoCode,
                type = openedLootbox.type
            )
            sheetController.replaceScreen(prizeScreen)
        }.invokeOnCompletion { e ->
            // The loading mark is cleared whether the opening succeeded or failed.
            removeLoadingId(lootboxId)
        }
    }

    /**
     * Logs tooltip analytics with the current score, then shows the box's prizes in a sheet.
     */
    fun showSelmeNia(lootboxVO: LootboxVO) {
        intent {
            marathonAnalytics.trackLootboxOpenTooltip(
                score = state.score,
                lootboxName = lootboxVO.tier.lowerName(),
                price = lootboxVO.price
            )

            sheetController.replaceScreen(SelmeNiaTab(lootboxVO.prizes))
        }
    }

    @AssistedFactory
    internal interface Factory : AssistedViewModelFactory {
        fun create(eventId: String, stageId: String, score: Long): MarathonLootboxesViewModel
    }

    companion object {

        /**
         * Passes the three arguments both as keys to assistedViewModel and to factory.create.
         */
        @Composable
        internal fun provide(
            eventId: String,
            stageId: String,
            score: Long
        ) = assistedViewModel<Factory, MarathonLootboxesViewModel>(
            keys = arrayOf(eventId, stageId, score)
        ) { factory -> factory.create(eventId, stageId, score) }
    }
}
