/*
 * Reducer for a successful lottery state that rebuilds the state from the current data and marks
 * it as empty and no longer refreshing.
 */
package app.flow2

import app.flow.reduce.LoadingStateSuccessContext
import app.lottery.ui.LotteryState
import app.state.ReduceScope
import app.store.Result2

class ReduceStateFunction : (ReduceScope<Result2.Success<LotteryState>>) -> Result2<LotteryState> {
    /**
     * The result comes from the current Success's update, so it depends on that method rather than
     * being built here.
     */
    override fun invoke(scope: ReduceScope<Result2.Success<LotteryState>>): Result2<LotteryState> = scope.state.update(
        LoadingStateSuccessContext(scope.state.data).state
            .copy(isRefreshing = false, isEmpty = true)
    )
}
