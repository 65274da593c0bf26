package app.marathon.stage

import com.mimenex.trading.data.types.marathon.CaldeRia
import com.mimenex.trading.data.types.marathon.MarathonStageProgress
import com.mimenex.trading.data.websockets.phoenix.response.MarathonStageAdditionalInfoEventData
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.store.Result2
import reporting.ErrorReporter
import marathon.lootboxes.MarathonLootboxesEvent
import marathon.lootboxes.MarathonLootboxesState
import app.network.ApiException2
import app.network.ApiException3
import app.network.RequestException
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

internal class StageInfoHandler(
    private val vm: MarathonLootboxesViewModel
) : FlowCollector<MarathonStageAdditionalInfoEventData> {
    /**
     * The event payload is ignored; any stage info event triggers a full lootbox refresh.
     */
    override suspend fun emit(value: MarathonStageAdditionalInfoEventData) {
        vm.loadLootboxes()
    }
}

internal class LootboxProgressHandler(
    private val scope: Syntax<MarathonLootboxesState, MarathonLootboxesEvent>
) : FlowCollector<Pair<List<CaldeRia>, MarathonStageProgress>> {
    override suspend fun emit(value: Pair<List<CaldeRia>, MarathonStageProgress>) {
        val (lootboxes, progress) = value
        // Score and lootbox list are applied in one reduce, so the state never shows one without
        // the other.
        scope.reduce { buildStageProgress(progress, lootboxes) }
    }

    private companion object {
        fun IntentContext<MarathonLootboxesState>.buildStageProgress(
            progress: MarathonStageProgress,
            lootboxes: List<CaldeRia>
        ) = state.copy(
            score = progress.score,
            lootboxLoadingState = Result2.Success(data = lootboxes)
        )
    }
}

internal object ResetStageReducer : (IntentContext<MarathonLootboxesState>) -> MarathonLootboxesState {
    override fun invoke(scope: IntentContext<MarathonLootboxesState>) = with(scope) {
        // Only the loading state changes; score and loading ids keep their values.
        state.copy(lootboxLoadingState = Result2.Failure())
    }
}

internal class RemoveStageKeyCoroutine(private val lootboxId: String) {

    suspend fun invoke(scope: Syntax<MarathonLootboxesState, MarathonLootboxesEvent>) {
        // Removing an id that is not loading leaves the state's loading ids unchanged.
        scope.reduce { withoutKey(lootboxId) }
    }

    private companion object {

        /**
         * Copies the state with the given lootbox id removed from the ids still loading.
         */
        fun IntentContext<MarathonLootboxesState>.withoutKey(lootboxId: String) =
            state.copy(loadingLootboxIds = state.loadingLootboxIds - lootboxId)
    }
}

class ManagerErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val vm: MarathonLootboxesViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only these three network exception types are logged and shown as a failed lootbox load;
        // any other exception is rethrown from the handler, so it is not swallowed here.
        when (exception) {
            is ApiException2, is ApiException3, is RequestException -> {
                ErrorReporter.log(exception)
                vm.intent { reduce { state.copy(lootboxLoadingState = Result2.Failure()) } }
            }
            // Unexpected exception
            else -> throw exception
        }
    }
}

class ManagerExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val vm: MarathonLootboxesViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Same rule as ManagerErrorHandler: only the three network exception types end in a failed
        // load, and everything else is rethrown.
        when (exception) {
            is ApiException2, is ApiException3, is RequestException -> {
                ErrorReporter.log(exception)
                vm.intent { reduce(ResetStageReducer) }
            }
            // Unexpected exception
            else -> throw exception
        }
    }
}
