/*
 * Reducer over a success result that marks the marathon state as done.
 */
package app.marathon2

import app.redux.ReduceScope
import app.flow.reduce.LoadingStateSuccessContext
import app.marathon.MarathonState
import app.store.Result2

class ReduceStateFunction : (ReduceScope<Result2.Success<MarathonState>>) -> Result2<MarathonState> {
    override fun invoke(reduceScope: ReduceScope<Result2.Success<MarathonState>>): Result2<MarathonState> {
        val state = reduceScope.let { LoadingStateSuccessContext(it.data.data) }.data
        // Only the busy and finished flags change; the result wrapper and the state's other fields
        // keep their values.
        return reduceScope.data.copy(data = state.copy(isBusy = false, isFinished = true))
    }
}
