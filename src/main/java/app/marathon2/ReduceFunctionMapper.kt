/*
 * Marks the marathon as running by returning a copy of the current success state whose data has
 * isRunning set to true.
 */
package app.marathon2

import app.flow.reduce.LoadingStateSuccessContext
import app.marathon.MarathonState
import app.store.Result2
import app.store.ReduceScope

class ReduceFunctionMapper : Function1<ReduceScope<Result2.Success<MarathonState>>, Result2<MarathonState>> {
    override
    fun invoke(scope: ReduceScope<Result2.Success<MarathonState>>): Result2<MarathonState> {
        
        val successState = LoadingStateSuccessContext(scope.state.data).data
        
        // The other fields of the success wrapper carry over unchanged.
        return scope.state.copy(
                    data = successState.copy(isRunning = true)
                    )
    }

}
