/*
 * Replaces the screen state with a successful MarathonState for the given event and stage,
 * computing the upcoming stage from the captured time.
 */
package app.marathon2

import org.orbitmvi.orbit.syntax.IntentContext
import app.marathon.MarathonState
import app.store.Result2
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.getFutureStage

class StageProgressReducer(
    private val event: MarathonEvent,
    private val stage: MarathonEvent.Stage,
    private val mechanic: MarathonEvent.Mechanic,
    private val now: Long
) : Function1<IntentContext<Result2<MarathonState>>, Result2<MarathonState>> {

    override fun invoke(reduce: IntentContext<Result2<MarathonState>>): Result2<MarathonState> {
        // Loading flags carry over from the previous state; if that state holds no data, both
        // become false instead of being reset by the rebuild.
        val isLoading = reduce.state.data?.isLoading == true
        val isRegisterLoading = reduce.state.data?.isRegisterLoading == true
        val state = MarathonState(
             event,
            stage,
            mechanic.getFutureStage(now),
            isLoading,
            isRegisterLoading,
            false
        )
        return Result2.Success(state)
    }
}
