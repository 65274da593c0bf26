package app.flow2

import app.lottery.ui.LotteryState
import app.redux.ScopeHolder
import app.redux.Store
import app.store.Result2

class StateFilterCoroutine(
    private val store: Store<LotteryState>,
    private val holder: ScopeHolder<MyData2>
) {
    /**
     * function sees only successful states; returning null leaves the state unchanged.
     */
    suspend operator fun invoke(function: (Result2.Success<LotteryState>) -> Result2<LotteryState>?) {
        store.dispatch(StateFilterFunction(function, holder))
    }

}
