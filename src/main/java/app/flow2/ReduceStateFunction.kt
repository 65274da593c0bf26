/*
 * Reducer that takes the current successful lottery state and returns an updated result with the
 * refreshed flag set to true.
 */
package app.flow2

import app.flow.reduce.LoadingStateSuccessContext
import app.lottery.ui.LotteryState
import app.redux.ReduceScope
import app.store.Result2

class ReduceStateFunction : (ReduceScope<Result2.Success<LotteryState>>) -> Result2<LotteryState> {
    override fun invoke(scope: ReduceScope<Result2.Success<LotteryState>>): Result2<LotteryState> {
        // Reads the lottery state back through LoadingStateSuccessContext before copying it.
        val lotteryState = LoadingStateSuccessContext(scope.data.data).data

        return scope.data.update(lotteryState.copy(_isRefreshed = true))
    }
}
