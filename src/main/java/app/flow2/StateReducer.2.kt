/*
 * Intent-scoped reducer that returns a copy of the current Success state whose data has isLoading
 * set to false, reading that data through LoadingStateSuccessContext.
 */
package app.flow2

import app.flow.reduce.LoadingStateSuccessContext
import app.lottery.ui.LotteryState
import app.store.Result2
import org.orbitmvi.orbit.syntax.IntentContext

class StateReducer: (IntentContext<Result2.Success<LotteryState>>) -> Result2<LotteryState> {

    override fun invoke(suspendScope: IntentContext<Result2.Success<LotteryState>>): Result2<LotteryState>{

        return suspendScope.state.copy(LoadingStateSuccessContext(suspendScope.state.data).data.copy(isLoading = false))


    }


}
