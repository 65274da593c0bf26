package app.flow2

import app.lottery.ui.LotteryState
import app.state.ScopeHolder
import app.state.Store
import app.store.Result2

class StateTransformCoroutine(
    val store: Store,
    val scopeHolder: ScopeHolder
) : suspend ((Result2.Success<LotteryState>) -> Result2<LotteryState>) -> Unit {
    override suspend fun invoke(transform: (Result2.Success<LotteryState>) -> Result2<LotteryState>) {
        // The transform only sees Success states; other states pass through StateTransformFunction
        // unchanged.
        store.transform(StateTransformFunction(transform, scopeHolder))
    }
}
