/*
 * Wraps a state-mapping lambda in StateTransformer and dispatches it to the lottery store.
 */
package app.flow2

import app.lottery.ui.LotteryState
import app.redux.Store

class ActionDispatchCoroutine(
    private val store: Store<LotteryState>,
) {
    suspend operator fun invoke(action: (state: LotteryState) -> LotteryState) {
        store.dispatch(StateTransformer(action))
    }
}
